/*
 * Connects the photo gadget to the shared Realm list fragment. It supplies RealmPhotoItem as the
 * model, a grid adapter and no item decoration. The grid has 3 columns when the isLand resource is
 * true and 2 otherwise. Tapping a tile opens PhotoContentFragment at that tile's position.
 */
package com.lannoren.appmakerstorenative.gadgets.photo

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.adapters.BaseRealmAdapter
import com.lannoren.appmakerstorenative.data.gadget_item.RealmPhotoItem
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetListFragment

class PhotoMainFragment : BaseRealmGadgetListFragment<RealmPhotoItem>() {

    override fun getRealmClass(): Class<RealmPhotoItem> {
        return RealmPhotoItem::class.java
    }

    override fun getNewAdapter(): BaseRealmAdapter<RealmPhotoItem> {
        return PhotoMainFragmentAdapter(activity!!)
    }

    override val itemDecoration: RecyclerView.ItemDecoration?
        get() = null

    override fun onItemClick(position: Int, item: RealmPhotoItem) {
        // The content fragment queries the photos again, so the grid position selects the same
        // photo only if both queries return the photos in the same order.
        openChildFragment(PhotoContentFragment.newInstance(gadgetId, position), true, null)
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        val spanCount: Int
        if (resources.getBoolean(R.bool.isLand)) {
            spanCount = 3
        } else {
            spanCount = 2
        }
        return GridLayoutManager(activity, spanCount)
    }

    override fun getChildFragment(item: RealmPhotoItem): Fragment {
        // Ignores the item and always opens at the first photo.
        return PhotoContentFragment.newInstance(gadgetId, 0)
    }
}
