/*
 * Shows a popup over a map for one information item passed in through the arguments, filling
 * title, address, optional photo, phone button, average rating and a delete button from that item.
 * onViewCreated reads the arguments before it fills the views, so setViews can rely on item and
 * gadgetId. One click handler serves every button: route and delete notify the host activity if it
 * implements MapPopupCallback and then pop the back stack, a tap on the outer container pops it at
 * once, and the details area opens the item in a GadgetActivity.
 */
package com.lannoren.appmakerstorenative.gadgets.information

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.lannoren.appmakerstorenative.BaseAppFragment
import com.lannoren.appmakerstorenative.GadgetActivity
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.gadget_item.RealmInformationItem
import com.lannoren.appmakerstorenative.data.user_realm.RealmUser
import com.lannoren.appmakerstorenative.utils.IntentUtils
import com.lannoren.appmakerstorenative.view.RatingView
import com.bumptech.glide.Glide

class MapPopupFragment: BaseAppFragment(), View.OnClickListener {
    private var gadgetId: Long = 0
    /**
     * Set in setViews so the phone button can dial without searching the contacts again; stays
     * null when there is no item or no phone contact.
     */
    private var phone: String? = null
    private var item: RealmInformationItem? = null

    /**
     * Host activities may implement this; the casts use as?, so an activity that does not
     * implement it is not notified and the popup still closes.
     */
    interface MapPopupCallback {
        fun route(latitude: Double, longitude: Double)
        fun onItemRemove(itemId: Long)
    }

    companion object {
        val ARG_ITEM = "arg_item"
        val ARG_ITEM_ID = "arg_item_id"

        /**
         * The gadget id goes under the literal key "gadget_id", the same key extractArgs reads
         * back.
         */
        fun newInstance(gadgetId: Long, item: RealmInformationItem? = null): MapPopupFragment {
            val args = Bundle().apply {
                putLong("gadget_id", gadgetId)
                putParcelable(ARG_ITEM, item)
            }

            val fragment = MapPopupFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_map_popup, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before setViews, which reads item.
        extractArgs()
        setViews()
        view.findViewById<Button>(R.id.btnRoute).setOnClickListener(this)
        view.findViewById<Button>(R.id.btnPhone).setOnClickListener(this)
        // The root container closes the popup when tapped; the details container has its own
        // listener, so taps on it open details instead of reaching the root.
        view.findViewById<RelativeLayout>(R.id.flRootContainer).setOnClickListener(this)
        view.findViewById<RelativeLayout>(R.id.rlDetailsContainer).setOnClickListener(this)
    }

    private fun extractArgs() {
        gadgetId = arguments!!.getLong("gadget_id")
        item = arguments!!.getParcelable(ARG_ITEM)
    }

    private fun setViews() {
        item?.let {
            view!!.findViewById<TextView>(R.id.tvTitle).text = it.title
            view!!.findViewById<TextView>(R.id.tvAddress).text = it.address

            val iconUrl = it.originalPhoto
            // The icon is loaded and shown only for a non-empty photo URL; otherwise it keeps the
            // visibility set in the layout.
            if (!TextUtils.isEmpty(iconUrl)) {
                Glide.with(this)
                        .load(iconUrl)
                        .into(view!!.findViewById<ImageView>(R.id.ivIcon))
                view!!.findViewById<ImageView>(R.id.ivIcon).visibility = View.VISIBLE
            }

            phone = getPhone()
            if (!TextUtils.isEmpty(phone)) {
                view!!.findViewById<Button>(R.id.btnPhone).visibility = View.VISIBLE
            }

            // The rating row appears only with at least one rating; for rates 4 and 5 the average
            // 4.5 rounds to 5 and the count reads "(2)".
            if (it.ratings != null && it.ratings!!.isNotEmpty()) {
                view!!.findViewById<LinearLayout>(R.id.llRating).visibility = View.VISIBLE
                view!!.findViewById<RatingView>(R.id.ratingView).height = resources.getDimensionPixelSize(R.dimen.info_gadget_small_rating_img_size)
                view!!.findViewById<RatingView>(R.id.ratingView).setRating(RatingBarUtils.getAverageRating(it.ratings!!))
                // The star image URL comes from the rating image of the gadget record with the
                // item's gadgetId.
                view!!.findViewById<RatingView>(R.id.ratingView).loadImage(RatingBarUtils.getImageUrl(realm, it.gadgetId))

                view!!.findViewById<TextView>(R.id.tvRatingsCount).text = "(" + it.ratings!!.size + ")"
            }
            // Only team members can delete non-category items from the map view.
            val user = RealmUser.getUser()
            if (user != null && user.isTeamMember && !it.isCategory) {
                view!!.findViewById<ImageButton>(R.id.btnDelete).visibility = View.VISIBLE
                view!!.findViewById<ImageButton>(R.id.btnDelete).setOnClickListener(this)
            }
        }
    }

    /**
     * Takes the value of the first contact whose itemType is "phone", or null if there is none.
     */
    private fun getPhone(): String? = item?.contacts?.firstOrNull { it.itemType == "phone" }?.value

    override fun onClick(v: View) {
        when(v.id) {
            R.id.btnRoute -> route()
            R.id.btnPhone -> IntentUtils.callPhone(activity, phone)
            // Pops synchronously, so the popup is gone before the handler returns.
            R.id.flRootContainer -> fragmentManager?.popBackStackImmediate()
            R.id.btnDelete -> deleteItem()
            R.id.rlDetailsContainer -> openItemDetails()
        }
    }

    private fun route() {
        (activity as? MapPopupCallback)?.route(item!!.latitude!!, item!!.longitude!!)
        fragmentManager?.popBackStack()
    }

    /**
     * The activity is told about the removal before the Realm record is deleted.
     */
    private fun deleteItem() {
        (activity as? MapPopupCallback)?.onItemRemove(item!!.id)

        realm.executeTransaction {
            // The record is looked up again by id inside the transaction; if it is already gone,
            // both ?. calls are skipped.
            val realmItem = it.where(RealmInformationItem::class.java).equalTo("id", item!!.id).findFirst()
            realmItem?.deleteCascade()
            realmItem?.deleteFromRealm()
        }

        fragmentManager?.popBackStack()
    }

    /**
     * Does nothing without an item; otherwise it passes the gadget id, the item id as "param_id"
     * and the item itself as the header.
     */
    private fun openItemDetails() {
        if (item != null) {
            val args = Bundle()
            args.putLong("gadget_id", gadgetId)
            args.putLong("param_id", item!!.id)
            args.putParcelable(InformationMainFragment.ARG_HEADER_ITEM, item)
            GadgetActivity.start(activity!!, InformationMainFragment::class.java.name, args)
        }
    }
}
