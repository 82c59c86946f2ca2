/*
 * Lists stored Aparat items from Realm, filtered by url type and then by parent id on nested
 * levels or by gadget id at the root. On a nested level, once the activity exists, it fetches the
 * parent item's videos from the network. It tags them with that parent and "video", then replaces
 * the parent's stored children in one Realm transaction, and the Realm query shows them. Tapping a
 * video opens a links content screen in GadgetActivity, while tapping any other item pushes a new
 * "video" list for that item onto the back stack. urlType is read from the arguments in onCreate
 * and must be present, because getNewAdapter dereferences it with !!.
 */
package com.lannoren.appmakerstorenative.gadgets.aparat

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannoren.appmakerstorenative.GadgetActivity
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.adapters.BaseRealmAdapter
import com.lannoren.appmakerstorenative.data.gadget_item.RealmAparatItem
import com.lannoren.appmakerstorenative.data.gadget_item.RealmAparatItem.RealmAparatItemsWrapper
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener
import com.lannoren.appmakerstorenative.data.network.request.AparatVideosRequest
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetListFragment
import com.lannoren.appmakerstorenative.gadgets.links.LinksContentFragment
import com.lannoren.appmakerstorenative.utils.ListUtils
import io.realm.Realm
import io.realm.RealmQuery

class AparatListFragment : BaseRealmGadgetListFragment<RealmAparatItem>() {

    private var urlType: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args: Bundle? = arguments
        // Missing arguments or a missing key leave urlType null, so isVideoType is false and
        // getNewAdapter will throw.
        urlType = args?.getString(ARG_URL_TYPE)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (!isRootLevel) {
            // If no content item is found for this level, nothing is fetched and the list shows
            // only what Realm already holds.
            val parentItem: RealmAparatItem = getContentGadgetItem(RealmAparatItem::class.java) ?: return
            fetchVideos(parentItem.id)
        }
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager? {
            // Videos use a two-column grid, and all other types keep the base class's layout
            // manager.
            return if (isVideoType) {
                GridLayoutManager(activity, 2)
            } else {
                super.getLayoutManager()
            }
        }

    private val isVideoType: Boolean
        get() = "video" == urlType

    override fun getNewAdapter(): BaseRealmAdapter<RealmAparatItem> {
        return AparatListAdapter(activity!!, urlType!!)
    }

    override val realmQuery: RealmQuery<RealmAparatItem>
        get() {
            val query = realm.where(getRealmClass()).equalTo("urlType", urlType)
            // Nested levels select by parentId, which is the field updateAparatItems sets, so
            // freshly fetched videos appear here. Root levels select by gadgetId.
            return if (!isRootLevel) {
                query.equalTo("parentId", parentId)
            } else {
                query.equalTo("gadgetId", gadgetId)
            }
        }

    override fun getRealmClass(): Class<RealmAparatItem> = RealmAparatItem::class.java

    private fun fetchVideos(channelId: Long) {
        spiceManager.execute(AparatVideosRequest(channelId, gadgetId),
                object : BaseErrorRequestListener<RealmAparatItemsWrapper?>(activity) {
                    override fun onRequestSuccess(realmAparatItems: RealmAparatItemsWrapper?) {
                        // A null or empty response keeps the stored items, so an empty fetch does
                        // not clear the list.
                        if (realmAparatItems != null && !ListUtils.isEmpty(realmAparatItems.items)) {
                            updateAparatItems(realmAparatItems.items)
                        }
                    }
                })
    }

    private fun updateAparatItems(realmAparatItems: List<RealmAparatItem>) {
        // link all items to the current parent and mark them as videos
        for (item in realmAparatItems) {
            // The items are tagged before the transaction so that the query in realmQuery
            // (parentId plus urlType "video") matches them once they are inserted.
            item.parentId = parentId
            item.urlType = "video"
        }
        realm.executeTransaction(object : Realm.Transaction {
            override fun execute(realm: Realm) {
                val query = realm.where(RealmAparatItem::class.java)
                // Deleting every stored child of this parent before inserting drops videos the
                // server no longer returns. The delete filters only by parentId, not by urlType.
                // Both steps commit together in one transaction.
                query.equalTo("parentId", parentId).findAll().deleteAllFromRealm()
                realm.insertOrUpdate(realmAparatItems)
            }
        })
    }

    override val isReplaceOneItem: Boolean
        get() = false

    override fun initRootSubgadgets() {
        // no subgadgets are fetched here
    }

    override fun getChildFragment(item: RealmAparatItem): Fragment? {
        // items have no child fragment
        return null
    }

    override fun onItemClick(position: Int, item: RealmAparatItem) {
        if (isVideoType) {
            // item.frame is handed to the content fragment, and the fragment's arguments are
            // passed on as the extras of the new activity.
            val fragment = LinksContentFragment.newInstance(gadgetId, item.id, item.title,
                item.frame, false)
            // Relies on newInstance having set the arguments; otherwise the !! throws.
            GadgetActivity.start(activity!!, fragment.javaClass.name, fragment.arguments!!)
        } else {
            // open video list for channel
            openListFragment(item.id)
        }
    }

    private fun openListFragment(parentId: Long) {
        // The new list replaces this one in the same manager that holds this fragment, and the
        // back-stack entry lets back return to the channel list.
        fragmentManager!!.beginTransaction().replace(R.id.container, newInstance(gadgetId, parentId,
            "video")).addToBackStack(null).commit()
    }

    companion object {
        val ARG_URL_TYPE = "arg_url_type"

        /**
         * @param gadgetId - gadget id
         * @param parentId - id of content item
         * @param urlType - url type, "video" or "channel"
         * @return list fragment for Aparat module
         */
        fun newInstance(gadgetId: Long, parentId: Long, urlType: String): AparatListFragment {
            // Builds the arguments that onCreate reads. urlType goes under ARG_URL_TYPE, and the
            // ids go under literal keys.
            val args = Bundle()
            args.putString(ARG_URL_TYPE, urlType)
            args.putLong("gadget_id", gadgetId)
            args.putLong("param_id", parentId)
            val fragment = AparatListFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
