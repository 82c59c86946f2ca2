/*
 * Keeps the local Realm copy of app content, app status and gadgets in step with data from
 * elsewhere. `getWidgetUpdates` compares incoming widget timestamps with stored gadgets: it
 * deletes gadgets that are no longer listed and returns the widgets that are new or newer. Each of
 * those can then be stored with `addGadgetToRealm`, which removes the old copy and its items and
 * then inserts the gadget and its item tree. The private helpers open no transaction of their own,
 * so they run inside the caller's transaction.
 */
package com.lannoren.appmakerstorenative.managers

import androidx.collection.LongSparseArray
import com.lannoren.appmakerstorenative.data.gadget_item.ItemClassGenerator
import com.lannoren.appmakerstorenative.data.gadget_item.RealmChildItem
import com.lannoren.appmakerstorenative.data.gadget_item.RealmItem
import com.lannoren.appmakerstorenative.data.realm.EventStatus
import com.lannoren.appmakerstorenative.data.realm.RealmAppContent
import com.lannoren.appmakerstorenative.data.realm.RealmAppStatus
import com.lannoren.appmakerstorenative.data.realm.RealmGadget
import com.lannoren.appmakerstorenative.data.realm.RealmGadgetItem
import com.lannoren.appmakerstorenative.data.realm.WidgetUpdates
import com.lannoren.appmakerstorenative.utils.AppContentSettings
import com.lannoren.appmakerstorenative.utils.ListUtils
import com.lannoren.appmakerstorenative.utils.log
import io.realm.Realm
import io.realm.RealmObject

object RealmContentManager {

    /**
     * Runs in one transaction, so the first stored `RealmAppContent` is removed, the new one is
     * inserted and the settings are refreshed together, or not at all.
     */
    fun updateAppContent(realm: Realm, appContent: RealmAppContent) {
        realm.executeTransaction {
            val realmAppContent = it.where(RealmAppContent::class.java).findFirst()
            realmAppContent?.deleteCascade()
            it.insertOrUpdate(appContent)
            AppContentSettings.getInstance().update(appContent)
        }
    }

    fun updateAppStatus(realm: Realm, appStatusSettings: RealmAppStatus) {
        realm.executeTransaction {
            val oldAppStatus = it.where(RealmAppStatus::class.java).findFirst()
            oldAppStatus?.cascadeDelete()
            it.insertOrUpdate(appStatusSettings)
            RealmAppStatus.update(appStatusSettings)
        }
    }

    /**
     * Example: local gadgets 1 and 2 (2 stored with `updatedAt` 5) and incoming widgets 2
     * (`updatedAt` 10) and 3. Gadget 1 is deleted, and widgets 2 and 3 are returned. An empty or
     * missing widget list deletes nothing and returns an empty set. This method opens its own
     * transaction through `deleteGadgets`, so it must not be called while one is already open.
     */
    fun getWidgetUpdates(realm: Realm, appStatusSettings: RealmAppStatus): Set<WidgetUpdates> {

        val gadgetsToRemove = HashSet<Long>()

        val widgetsToUpdate = HashSet<WidgetUpdates>()

        val updatedIds = HashSet<Long>()

        val widgets = appStatusSettings.widgetUpdates

        if (!ListUtils.isEmpty(widgets)) {
            val widgetsArray = LongSparseArray<WidgetUpdates>()
            for (widget in widgets) {
                widgetsArray.put(widget.id, widget)
            }

            //remove gadgets
            val localGadgets = realm.where(RealmGadget::class.java)
            val localGadgetsList = localGadgets.findAll()
            for (localGadget in localGadgetsList) {
                val localGadgetId = localGadget.id
                // Every local id is recorded here, even when its gadget is unchanged, so the add
                // loop below only picks up ids that have no local gadget.
                updatedIds.add(localGadgetId)
                val gadgetUpdate = widgetsArray.get(localGadgetId)
                if (gadgetUpdate == null) {
                    gadgetsToRemove.add(localGadgetId)
                } else {
                    // A strictly newer timestamp is needed, so an equal `updatedAt` counts as up
                    // to date.
                    if (gadgetUpdate.updatedAt > localGadget.updatedAt) {
                        widgetsToUpdate.add(gadgetUpdate)
                    }
                }
            }

            //add gadgets
            for (widget in widgets) {
                if (!updatedIds.contains(widget.id)) {
                    widgetsToUpdate.add(widget)
                }
            }

            deleteGadgets(realm, gadgetsToRemove)
        }

        return widgetsToUpdate
    }

    /**
     * `deleteGadget` opens no transaction, so the caller must already be inside a write
     * transaction.
     */
    fun deleteAllGadgets(realm: Realm) {
        val gadgets = realm.where(RealmGadget::class.java)
        val gadgetsList = gadgets.findAll()
        if (!gadgetsList.isEmpty()) {
            for (gadget in gadgetsList) {
                deleteGadget(realm, gadget.id)
            }
        }
    }

    private fun deleteGadgets(realm: Realm, gadgetsToRemove: Set<Long>) {
        realm.executeTransaction {
            for (removeId in gadgetsToRemove) {
                deleteGadget(it, removeId)
            }
        }
    }

    /**
     * Does nothing when no gadget has this id. Item rows are removed before the gadget itself.
     */
    private fun deleteGadget(realm: Realm, removeId: Long) {
        val gadgets = realm.where(RealmGadget::class.java)
        val gadget: RealmGadget? = gadgets.equalTo("id", removeId).findFirst()
        gadget.log("FOUND_LOCAL_GADGET")
        if (gadget != null) {
            val gadgetKey = gadget.key

            // The item class depends on the gadget key. Keys with no class, and the `take_away`
            // key, skip this step, but `RealmGadgetItem` rows are always cleared below.
            ItemClassGenerator.getRealmItemClassForGadgetKey<RealmObject>(gadgetKey)?.let {
                if (gadget.key != "take_away") {
                    deleteRealmItems(realm, gadget.id, it)
                }
            }
            deleteRealmItems(realm, gadget.id, RealmGadgetItem::class.java)

            gadget.deleteCascade()
        }
    }

    /**
     * Objects that are `RealmItem` are cascade-deleted one by one before the whole result set is
     * removed in one call.
     */
    private fun <T : RealmObject> deleteRealmItems(realm: Realm, gadgetId: Long, clazz: Class<T>) {
        val realmItems = realm.where(clazz).equalTo("gadgetId", gadgetId).findAll()
        for (i in realmItems) {
            if (i is RealmItem) {
                i.deleteCascade()
            }
        }
        realmItems.deleteAllFromRealm()
    }

    /**
     * Runs only for gadgets keyed `events`. It rebuilds the stored statuses to match the gadget's
     * current items, so statuses of events that have left the list are dropped. It also sets
     * `eventsCount` on the passed gadget.
     */
    private fun saveEventsStatus(realm: Realm, realmGadget: RealmGadget) {
        if ("events" == realmGadget.key) {
            val statuses = ArrayList<EventStatus>()
            var newEventsCount = 0
            for (item in realmGadget.items) {
                val eventId = item.id

                var eventStatus: EventStatus? = realm.where(EventStatus::class.java)
                    .equalTo("gadgetId", realmGadget.id)
                    .equalTo("id", eventId)
                    .findFirst()
                eventStatus = if (eventStatus == null)
                    EventStatus(eventId, realmGadget.id, true)
                else
                    realm.copyFromRealm(eventStatus)
                statuses.add(eventStatus!!)
                if (eventStatus.isNew) {
                    newEventsCount++
                }
            }
            realm.where(EventStatus::class.java).equalTo("gadgetId", realmGadget.id)
                .findAll()
                .deleteAllFromRealm()
            realm.insertOrUpdate(statuses)

            // Example: three items, of which two statuses report `isNew`, give an `eventsCount` of
            // 2. This is set before `addGadgetToRealm` inserts the gadget, so the count is stored
            // with it.
            realmGadget.eventsCount = newEventsCount.toLong()
        }
    }

    fun addGadgetToRealm(realm: Realm, gadget: RealmGadget) {
        realm.executeTransaction {
            saveEventsStatus(it, gadget)
            // The old copy is removed before inserting, so items that no longer exist do not
            // remain. A blocked gadget ends up deleted and is not re-added.
            deleteGadget(it, gadget.id)

            if (!gadget.isBlocked) {
                gadget.log("INSERTING_GADGET")
                it.insertOrUpdate(gadget)

                insertRealmItems(it, gadget.contentItems)
                insertRealmItems(it, gadget.items)
            }
        }
    }

    /**
     * The whole list is inserted first. Then the children of each `RealmChildItem` are inserted,
     * and `insertChildItems` recurses to any depth.
     */
    private fun insertRealmItems(realm: Realm, contentItems: List<out RealmObject>?) {
        if (contentItems != null && !contentItems.isEmpty()) {
            realm.insertOrUpdate(contentItems)
            for (i in contentItems) {
                if (i is RealmChildItem) {
                    val childItems = i.items
                    insertChildItems(realm, childItems)
                }
            }
        }
    }

    private fun insertChildItems(realm: Realm, childItems: List<RealmItem>?) {
        if (childItems != null) {
            for (childItem in childItems) {
                // Children are typed as `RealmItem`, so only those that are also a `RealmObject`
                // can be inserted, but children of any `RealmChildItem` are still walked.
                if (childItem is RealmObject) {
                    realm.insertOrUpdate(childItem)
                }
                if (childItem is RealmChildItem) {
                    insertChildItems(realm, childItem.items)
                }
            }
        }
    }

    /**
     * Opens and closes its own default Realm. With every `updatedAt` set to 0, any incoming widget
     * with a positive timestamp counts as newer in `getWidgetUpdates`.
     */
    fun clearGadgetsUpdateTime() {
        Realm.getDefaultInstance().use {
            it.executeTransaction {
                val gadgets = it.where(RealmGadget::class.java).findAll()
                for (gadget in gadgets) {
                    gadget.updatedAt = 0
                }
            }
        }
    }

}
