/*
 * Binds one information item to a list header: the title (with an optional distance in km), an
 * HTML description in a WebView, a photo that opens a zoom viewer, the address, tags, a column of
 * contact buttons, a rating summary or a rate button, and an optional map button. setHeaderView
 * clears llContacts and then refills it through initContacts. initMapButton appends to that same
 * container, so a map button added before setHeaderView runs is wiped by that clear. initRatingBar
 * works on its own views, llRating and btnRateIt. hideViews hides only the picture, address,
 * description and title.
 */
package com.lannoren.appmakerstorenative.gadgets.information

import android.app.Activity
import android.content.Context
import android.location.Location
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.lannoren.appmakerstorenative.data.gadget_item.RealmInformationItem
import com.lannoren.appmakerstorenative.gadgets.about_us.ContactsValueNormalizer
import com.lannoren.appmakerstorenative.fragments.ZoomImageViewerFragment
import com.lannoren.appmakerstorenative.glide_transformations.LogoTransformation
import com.lannoren.appmakerstorenative.utils.AppThemeUtils
import com.lannoren.appmakerstorenative.utils.IntentUtils
import com.lannoren.appmakerstorenative.utils.ListUtils
import com.lannoren.appmakerstorenative.utils.loadData
import com.lannoren.appmakerstorenative.view.RatingView
import com.bumptech.glide.Glide
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import com.lanunggastudio.appPERHATIKL.R

/**
 * Looks up the child views once, when the holder is built, and reuses them on every bind. Some ids
 * come from the app's R and others from the library's R.
 */
class HeaderViewHolder(headerView: View) : RecyclerView.ViewHolder(headerView) {
    private val tvTitle = headerView.findViewById<TextView>(R.id.tvTitle)
    private val webViewDescription = headerView.findViewById<WebView>(R.id.webViewDescription)
    private val tvTags = headerView.findViewById<TextView>(R.id.tvTags)
    private val ivPicture = headerView.findViewById<ImageView>(R.id.ivPicture)
    private val tvAddress = headerView.findViewById<TextView>(R.id.tvAddress)
    /**
     * One container holds both the contact buttons and the map button.
     */
    private val llContacts = headerView.findViewById<LinearLayout>(com.lannoren.appmakerstorenative.R.id.llInformationContacts)
    private val llRating = headerView.findViewById<LinearLayout>(R.id.llRating)
    private val btnRateIt = headerView.findViewById<Button>(com.lannoren.appmakerstorenative.R.id.btnRateIt)



    /**
     * Returns the great-circle distance in meters from target to the given point, or null if any
     * input is null.
     */
    private fun getDistanceTo(latitude: Double?, longitude: Double?, target: Location?): Double? {
        var distance: Double? = null
        if (latitude != null && longitude != null && target != null) {
            distance = SphericalUtil.computeDistanceBetween(LatLng(target.latitude, target.longitude), LatLng(latitude, longitude))
        }
        return distance
    }

    /**
     * Holders are recycled, so every optional view has its visibility set in both branches here
     * rather than relying on layout defaults.
     */
    fun setHeaderView(context: Activity, item: RealmInformationItem, currentLocation : Location?) {
        //remove all previous header views
        //otherwise we have mess with remove views and re-use them for different positions
        llContacts.removeAllViews()

        val title = item.title
        val description = item.description
        val address = item.address

        // If distance display is on but there is no current location, the title is shown without a
        // suffix.
        if (item.isShowDistance) {
            val distance = getDistanceTo(item.latitude, item.longitude, currentLocation)
            val distanceTitle = if (distance != null) {
                // Converts meters to km with two decimals. For example, 2500.0 gives " (2.50 km)".
                // String.format uses the default locale, so the decimal separator may be a comma.
                String.format(" (%.2f" + " km)", distance / 1000)
            } else {
                ""
            }
            tvTitle.text = title + distanceTitle
        } else {
            tvTitle.text = title
        }

        tvTitle.visibility = View.VISIBLE

        if (!TextUtils.isEmpty(description)) {
            // JavaScript and automatic window opening are turned on before the description is
            // loaded through the project's loadData extension.
            webViewDescription?.getSettings()?.setJavaScriptEnabled(true)
            webViewDescription?.getSettings()?.setJavaScriptCanOpenWindowsAutomatically(true)
            webViewDescription.visibility = View.VISIBLE

            webViewDescription.loadData(description)
        } else {
            webViewDescription.visibility = View.GONE
        }

        val originalPhoto = item.originalPhoto
        // The first part reduces to isCategory && !isShowPhoto. Categories therefore show a photo
        // only when isShowPhoto is set, while other items show one whenever originalPhoto is
        // non-empty.
        if(item.isCategory && (!item.isCategory || !item.isShowPhoto) || TextUtils.isEmpty(originalPhoto)) {
            ivPicture.visibility = View.GONE
        } else {
            ivPicture.visibility = View.VISIBLE
            // Loads the image as a bitmap through LogoTransformation. Tapping it passes the same
            // photo URL and the title to the zoom viewer.
            Glide.with(context).asBitmap().load(originalPhoto).transform(LogoTransformation(context)).into(ivPicture)
            ivPicture.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    ZoomImageViewerFragment.start(context, originalPhoto, title)
                }
            })
        }

        // Both null and empty addresses hide the field.
        if (address == null || TextUtils.isEmpty(address)) {
            tvAddress.visibility = View.GONE
        } else {
            tvAddress.visibility = View.VISIBLE
            tvAddress.text = address
        }

        initContacts(context, item)
        initTagsText(item)
    }

    /**
     * Contacts, tags and the rating views are left as they are.
     */
    internal fun hideViews() {
        ivPicture.visibility = View.GONE
        tvAddress.visibility = View.GONE
        webViewDescription.visibility = View.GONE
        tvTitle.visibility = View.GONE
    }

    /**
     * For null or empty contacts, llContacts keeps whatever visibility it already had. Otherwise
     * the three theme drawables are read once and the typed array is recycled before the loop.
     * Each contact then gets a freshly inflated button.
     */
    private fun initContacts(context: Activity, item: RealmInformationItem) {
        val contacts = item.contacts
        if (!ListUtils.isEmpty(contacts)) {
            llContacts.visibility = View.VISIBLE
            val typedArray = context.theme.obtainStyledAttributes(intArrayOf(com.lannoren.appmakerstorenative.R.attr.emailDrawable, com.lannoren.appmakerstorenative.R.attr.phoneDrawable, com.lannoren.appmakerstorenative.R.attr.linkDrawable))
            val emailDrawable = typedArray.getDrawable(0)
            val phoneDrawable = typedArray.getDrawable(1)
            val linkDrawable = typedArray.getDrawable(2)
            typedArray.recycle()
            for (contact in contacts!!) {
                val buttonView = getButtonView(context)

                val label = contact.label
                val value = contact.value
                val itemType = contact.itemType
                buttonView.setOnClickListener {
                    // Normalization runs only when the button is clicked. A null result means the
                    // click does nothing.
                    var value2 = ContactsValueNormalizer.normalize(itemType, value)
                    if (value2 != null) {
                        IntentUtils.openLink(context, value2)
                    }
                }

                (buttonView.findViewById<View>(com.lannoren.appmakerstorenative.R.id.text1) as TextView).text = label
                (buttonView.findViewById<View>(com.lannoren.appmakerstorenative.R.id.text2) as TextView).text = value
                val ivIcon = buttonView.findViewById<ImageView>(R.id.ivIcon)
                // Only "phone", "email" and "link" get an icon; any other type hides it. Each
                // button is newly inflated, so the hidden state never carries over to another
                // contact.
                when (itemType) {
                    "phone" -> ivIcon.setImageDrawable(phoneDrawable)
                    "email" -> ivIcon.setImageDrawable(emailDrawable)
                    "link" -> ivIcon.setImageDrawable(linkDrawable)
                    else ->  ivIcon.visibility = View.GONE
                }
                llContacts.addView(buttonView)
            }
        }
    }

    /**
     * Shows the precomputed tagsFromList text when the tag list is non-empty, and hides the field
     * otherwise.
     */
    private fun initTagsText(item: RealmInformationItem) {
        if (!ListUtils.isEmpty(item.tags)) {
            tvTags.visibility = View.VISIBLE
            tvTags.text = item.tagsFromList
        } else {
            tvTags.visibility = View.GONE
        }
    }

    /**
     * With ratings, the rating row is rebuilt: its old children are removed, then a RatingView
     * showing the average from RatingBarUtils is added, followed by a count label. For example,
     * three ratings give " (3)". btnRateIt's visibility is not changed in this branch. Without
     * ratings, the row is hidden and the rate button is shown.
     */
    fun initRatingBar(context: Activity, item: RealmInformationItem, imageUrl: String?,
                      onItemClickListener: InformationFragmentAdapter.OnItemClickListener?, isItemRated: Boolean) {
        val ratings = item.ratings
        if (ratings != null && !ratings.isEmpty()) {
            llRating.removeAllViews()
            llRating.visibility = View.VISIBLE
            // Tapping the rating row forwards the item to the listener, if there is one.
            llRating.setOnClickListener {
                if (onItemClickListener != null) {
                    onItemClickListener!!.onRatingClick(item)
                }
            }
            val ratingBar = RatingBarUtils.getAverageRating(ratings)
            val iconSize = context.resources.getDimensionPixelSize(com.lannoren.appmakerstorenative.R.dimen.info_gadget_rating_img_size)
            val ratingView = RatingView(context, iconSize, ratingBar )
            ratingView.loadImage(imageUrl)
            llRating.addView(ratingView as View)
            val ratingCountTextView = TextView(context)
            ratingCountTextView.text = " (" + ratings.size + ")"
            ratingCountTextView.textSize = 21f
            llRating.addView(ratingCountTextView as View)
        } else {
            // An already rated item only gets its button text changed to the moderation message.
            // No click listener is attached in this branch.
            if (isItemRated) {
                btnRateIt.setText(com.lannoren.appmakerstorenative.R.string.your_feedback_is_waiting_for_moderation)
            } else {
                btnRateIt.setOnClickListener {
                    if (onItemClickListener != null) {
                        onItemClickListener!!.onRatingClick(item)
                    }
                }
            }
            btnRateIt.visibility = View.VISIBLE
            llRating.visibility = View.GONE
        }
    }

    /**
     * Inflates with llContacts as the parent so layout params resolve, but does not attach it;
     * callers add the view themselves. The background comes from AppThemeUtils as a rounded button
     * drawable.
     */
    private fun getButtonView(context: Context): View {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val buttonView = inflater.inflate(com.lannoren.appmakerstorenative.R.layout.fragment_gadget_info_contact_item, llContacts, false)
        ViewCompat.setBackground(buttonView, AppThemeUtils.getRoundedButtonDrawable(context))
        return buttonView
    }

    /**
     * Adds a map button only when both coordinates are non-null. It makes llContacts visible even
     * when the item has no contacts.
     */
    fun initMapButton(context: Context, latitude: Double?, longitude: Double?, onItemClickListener: InformationFragmentAdapter.OnItemClickListener?) {
        if (latitude != null && longitude != null) {
            llContacts.visibility = View.VISIBLE
            val typedArray = context.theme.obtainStyledAttributes(intArrayOf(com.lannoren.appmakerstorenative.R.attr.pinDrawable))
            val pinDrawable = typedArray.getDrawable(0)
            typedArray.recycle()

            val buttonView = getButtonView(context)
            buttonView.setOnClickListener {
                if (onItemClickListener != null) {
                    onItemClickListener.onShowMapClick()
                }
            };
            (buttonView.findViewById<View>(com.lannoren.appmakerstorenative.R.id.text1) as TextView).setText(com.lannoren.appmakerstorenative.R.string.poi_open_on_map)
            // The map button uses only the first text line, so the second is hidden and the pin
            // drawable from the theme serves as the icon.
            val tvText2 = buttonView.findViewById<View>(com.lannoren.appmakerstorenative.R.id.text2)
            tvText2.visibility = View.GONE
            val ivIcon = buttonView.findViewById<View>(R.id.ivIcon) as ImageView
            ivIcon.setImageDrawable(pinDrawable)
            llContacts.addView(buttonView)
        }
    }
}
