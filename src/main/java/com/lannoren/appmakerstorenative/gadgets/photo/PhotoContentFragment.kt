/*
 * Shows the photos of one gadget as swipeable full-size pages, starting at a given index, and lets
 * the user share the photo on screen. onCreate takes the start index from saved state, or else
 * from the arguments. onCreateView loads the gadget's photos from Realm and passes them to a
 * PhotoGadgetPagerAdapter together with the title and description views. The page listener keeps
 * mPosition in step with the visible page, so sharing and saved state both use the page the user
 * last swiped to.
 */
package com.lannoren.appmakerstorenative.gadgets.photo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.gadget_item.RealmPhotoItem
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment
import com.lannoren.appmakerstorenative.utils.ShareUtils

class PhotoContentFragment : BaseRealmGadgetFragment() {

    /**
     * Index of the current page; set by onCreate and the page listener, read by shareUrl and
     * onSaveInstanceState.
     */
    private var mPosition: Int = 0
    /**
     * Stays null until onCreateView runs; holds detached copies made by copyFromRealm.
     */
    private var mPhotos: List<RealmPhotoItem>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Saved state wins over the arguments, so recreation keeps the page the user swiped to
        // rather than the one first opened; with neither present the index is 0.
        mPosition = if (savedInstanceState != null) {
            savedInstanceState.getInt(ARG_POSITION)
        } else {
            arguments?.getInt(ARG_POSITION) ?: 0
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_gadget_photo_content, container, false)

        val viewPager = view.findViewById<View>(R.id.viewPager) as ViewPager
        val tvTitle = view.findViewById<View>(R.id.textView_title) as TextView
        val contentTv = view.findViewById<View>(R.id.text_view_description) as TextView
        // Takes every RealmPhotoItem whose "gadgetId" field equals this fragment's gadgetId.
        mPhotos = realm.copyFromRealm(realm.where(RealmPhotoItem::class.java).equalTo("gadgetId", gadgetId).findAll())
        viewPager.adapter = PhotoGadgetPagerAdapter(activity!!, mPhotos!!, tvTitle, contentTv )
        // Set after the adapter so the index refers to the loaded list; ViewPager clamps an index
        // past the end to the last page.
        viewPager.currentItem = mPosition
        viewPager.addOnPageChangeListener(mOnPageChangeListener)
        return view
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.share_action, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_item_share -> {
                // While isLoadingEnabled is true the tap does nothing, but it still counts as
                // handled because the method returns true below.
                if (!isLoadingEnabled) {
                    shareUrl()
                }
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
        return true
    }

    private fun shareUrl() {
        // Guards against a list that is not loaded yet or is too short; for example, a restored
        // position 5 with only 3 photos shares nothing.
        if (mPhotos != null && mPhotos!!.size > mPosition) {
            val url = mPhotos!![mPosition].photo.original
            ShareUtils.loadAndSharePicture(this, url)
        }
    }

    private val mOnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {

        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        // The only callback that matters here; it records the page so a later share or state save
        // uses it.
        override fun onPageSelected(position: Int) {
            mPosition = position
        }
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(ARG_POSITION, mPosition)
    }

    companion object {
        const val ARG_POSITION = "arg_position"

        /**
         * Puts the start index under ARG_POSITION and the gadget id under "gadget_id" in the
         * arguments bundle.
         */
        fun newInstance(gadgetId: Long, position: Int): PhotoContentFragment {
            val b = Bundle()
            b.putInt(ARG_POSITION, position)
            b.putLong("gadget_id", gadgetId)

            val contentFragment = PhotoContentFragment()
            contentFragment.arguments = b
            return contentFragment
        }
    }
}
