/*
 * Builds a RealmGadget from JSON in two passes. First it parses the whole object with a shared
 * Gson that carries custom adapters. Then it re-parses the "items" array into the Realm item class
 * chosen by the gadget key. For form-editor items, the raw "object_value" is also parsed by
 * element type into customers or a supplier. Each parsed item, and each entry of gadget.items when
 * the array is non-empty, then gets the gadget id, recursing through child items and upper-casing
 * searchable fields.
 */
package com.lannoren.appmakerstorenative.data.network

import com.lannoren.appmakerstorenative.data.entity.DeliveryLocation
import com.lannoren.appmakerstorenative.data.gadget_item.ItemClassGenerator
import com.lannoren.appmakerstorenative.data.gadget_item.RealmChildItem
import com.lannoren.appmakerstorenative.data.gadget_item.RealmCustomerItem
import com.lannoren.appmakerstorenative.data.gadget_item.RealmFormEditorItem
import com.lannoren.appmakerstorenative.data.gadget_item.RealmItem
import com.lannoren.appmakerstorenative.data.gadget_item.RealmObjectValue
import com.lannoren.appmakerstorenative.data.gadget_item.RealmSearchableItem
import com.lannoren.appmakerstorenative.data.gadget_item.RealmSupplierItem
import com.lannoren.appmakerstorenative.data.realm.ConditionalLogicContainer
import com.lannoren.appmakerstorenative.data.realm.RealmGadget
import com.lannoren.appmakerstorenative.data.realm.RealmGadgetItem
import com.lannoren.appmakerstorenative.data.realm.RealmLong
import com.lannoren.appmakerstorenative.data.realm.RealmString
import com.lannoren.appmakerstorenative.gadgets.NotIncludedGadget
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

import io.realm.RealmList
import io.realm.RealmObject

import java.lang.reflect.Type

/**
 * Custom Gadget Deserializer
 * Used to add gadget id to all items
 */
class GadgetDeserializer : JsonDeserializer<RealmGadget> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): RealmGadget {
        val jsonObject = json.asJsonObject

        val gson = GsonInstance.gson

        // Parsing with GsonInstance rather than context avoids re-entering this deserializer,
        // because GsonInstance has no adapter registered for RealmGadget.
        val gadget = gson.fromJson(json, RealmGadget::class.java)
        // The gadget counts as finished only when NotIncludedGadget reports its key as finished
        // and the gadget is not blocked.
        gadget.isFinished = NotIncludedGadget.isFinished(gadget.key) && !gadget.isBlocked

        val gadgetItems = jsonObject.getAsJsonArray("items")

        // A missing, null or empty "items" array skips all item handling, including the id
        // stamping of gadget.items below.
        if (gadgetItems != null && !gadgetItems.isJsonNull && gadgetItems.size() > 0) {
            // When no class matches the key, contentItems keeps whatever the first parse produced,
            // and only gadget.items gets ids.
            val itemClass = ItemClassGenerator.getRealmItemClassForGadgetKey<RealmObject>(gadget.key)
            if (itemClass != null) {
                val itemsList = RealmList<RealmObject>()
                for (jsonGadgetItem in gadgetItems) {
                    val currentItem = gson.fromJson(jsonGadgetItem, itemClass) as RealmObject

                    val objectValueJson = jsonGadgetItem.asJsonObject.get("object_value")
                    if (objectValueJson != null
                            && !objectValueJson.isJsonNull
                            && currentItem is RealmFormEditorItem) {
                        // A "shift" element, like any type not listed here, leaves objectValue
                        // exactly as the item parse set it.
                        when (currentItem.elementType) {
                            "shift" -> {

                            }
                            "logistic_customer" -> {
                                // The anonymous TypeToken subclass keeps the generic
                                // ArrayList<RealmCustomerItem> type at runtime so Gson can build
                                // typed elements.
                                val typeToken = object : TypeToken<ArrayList<RealmCustomerItem>>() {

                                }.type
                                val customerList: List<RealmCustomerItem>? = gson.fromJson(objectValueJson, typeToken)

                                if (customerList != null) {
                                    // objectValue is created on demand, so customers can be
                                    // attached even when the item JSON produced none.
                                    if (currentItem.objectValue == null) {
                                        currentItem.objectValue = RealmObjectValue()
                                    }
                                    currentItem.objectValue.setCustomers(customerList)
                                }
                            }
                            "logistic_supplier" -> {
                                val supplier = gson.fromJson(objectValueJson, RealmSupplierItem::class.java)

                                if (supplier != null) {
                                    if (currentItem.objectValue == null) {
                                        currentItem.objectValue = RealmObjectValue()
                                    }
                                    currentItem.objectValue.supplier = supplier
                                }
                            }
                        }

                    }

                    itemsList.add(currentItem)
                    addGadgetIdToItem(currentItem, gadget.id)

                }
                // Replaces contentItems with the freshly typed list, in the same order as the JSON
                // array.
                gadget.contentItems = itemsList
            }
            if (gadget.items != null) {
                for (currentItem in gadget.items) {
                    addGadgetIdToItem(currentItem, gadget.id)
                }
            }
        }

        return gadget
    }

    /**
     * Shared Gson holding the adapters for conditional logic, delivery locations and Realm lists
     * of wrapped longs and strings. Each list adapter is keyed by its exact generic type.
     */
    object GsonInstance {
        val gson: Gson = GsonBuilder().run {
            registerTypeAdapter(ConditionalLogicContainer::class.java, ConditionalLogicDeserializer())
            registerTypeAdapter(DeliveryLocation::class.java, DeliveryLocationSerializerDeserializer())
            registerTypeAdapter(object : TypeToken<RealmList<RealmLong>>() {

            }.type, RealmListLongDeserializer())
            registerTypeAdapter(object : TypeToken<RealmList<RealmString>>() {

            }.type, RealmListStringDeserializer())
            create()
        }
    }

    /**
     * An item may be both a RealmItem and a RealmChildItem, so both checks run independently.
     */
    private fun addGadgetIdToItem(currentItem: RealmObject, id: Long) {
        if (currentItem is RealmItem) {
            currentItem.setGadgetId(id)
            updateSearchable(currentItem)
        }
        if (currentItem is RealmChildItem) {
            setChildItemsGadgetId(currentItem, id)
        }
    }

    private fun updateSearchable(realmItem: RealmItem) {
        if (realmItem is RealmSearchableItem) {
            realmItem.updateSearchFieldsToUpperCase()
        }
    }

    /**
     * Each child gets the id before its own children are visited, and its search fields are
     * upper-cased after them.
     */
    private fun setChildItemsGadgetId(currentItem: RealmChildItem, id: Long) {
        val children = currentItem.items
        if (children != null) {
            for (childItem in children) {
                childItem.setGadgetId(id)
                if (childItem is RealmChildItem) {
                    setChildItemsGadgetId(childItem, id)
                }
                updateSearchable(childItem)
            }
        }
    }
}
