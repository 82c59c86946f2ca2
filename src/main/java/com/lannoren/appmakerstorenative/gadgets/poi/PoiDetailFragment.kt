/*
 * Fills the place page from the RealmPoiItem whose id equals the fragment's parentId; with no such
 * row the layout stays as inflated. Each action button is shown only when the place enables it,
 * and its click handler starts the matching intent; the QR button also needs a large QR image. The
 * map button is always shown and opens PoiMapFragment in GadgetActivity, with the place's
 * coordinates added to this fragment's arguments. The "show_qr_code" argument opens the QR dialog
 * on first creation.
 */
package com.lannoren.appmakerstorenative.gadgets.poi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.lannoren.appmakerstorenative.GadgetActivity
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.gadget_item.RealmPoiItem
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment
import com.lannoren.appmakerstorenative.utils.GadgetParamBundle
import com.lannoren.appmakerstorenative.utils.Glider
import com.lannoren.appmakerstorenative.utils.IntentUtils

/**
 * A place's page: logo, name, description, address and the actions the place has switched on
 * (call, SMS, e-mail, YouTube, Facebook, QR code) and its place on the map. "show_qr_code" opens the QR code at once.
 */
class PoiDetailFragment : BaseRealmGadgetFragment() {

    companion object {
        private const val SHOW_QR_CODE = "show_qr_code"

        @JvmStatic
        fun newInstance() = PoiDetailFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_gadget_poi_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val item = realm.where(RealmPoiItem::class.java).equalTo("id", parentId).findFirst() ?: return
        item.logo?.large?.let { Glider.show(activity, it, view.findViewById<ImageView>(R.id.image)) }
        view.findViewById<TextView>(R.id.tvName).text = item.name
        view.findViewById<TextView>(R.id.tvDescription).text = item.description
        // Missing parts are skipped: an address and a city with no country give "address, city".
        view.findViewById<TextView>(R.id.tvAddress).text = listOfNotNull(item.address, item.city, item.country).joinToString(", ")

        action(view, R.id.btnCall, item.isCallIsActive) { IntentUtils.callPhone(activity, item.callPhone) }
        action(view, R.id.btnSms, item.isSmsIsActive) { IntentUtils.sendSms(activity, item.smsPhone, null) }
        action(view, R.id.btnEmail, item.isContactIsActive) { IntentUtils.sendEmail(activity, item.email) }
        action(view, R.id.btnYoutube, item.isYoutubeIsActive) { IntentUtils.openLink(activity, item.youtubeUrl) }
        action(view, R.id.btnFacebook, item.isFacebookIsActive) { IntentUtils.openLink(activity, item.facebookUrl) }
        val qrCodeUrl = item.qrImage?.large
        // The button is hidden when QR is enabled but no large image exists, so it never opens the
        // dialog without a URL.
        action(view, R.id.btnQrCode, item.isQrIsActive && qrCodeUrl != null) { showQrCode(qrCodeUrl) }
        val lat = item.latitude
        val lon = item.longitude
        action(view, R.id.btnMap, true) {
            GadgetActivity.start(requireActivity(), PoiMapFragment::class.java.canonicalName!!,
                    PoiMapFragment.addLatLonParamsToBundle(GadgetParamBundle(arguments).bundle, lat, lon))
        }

        // Runs only on first creation: after a recreation savedInstanceState is set, so the QR
        // dialog is not opened a second time.
        if (savedInstanceState == null && arguments?.getBoolean(SHOW_QR_CODE) == true && qrCodeUrl != null) {
            showQrCode(qrCodeUrl)
        }
    }

    private fun action(view: View, id: Int, isActive: Boolean, onClick: () -> Unit) {
        val button = view.findViewById<View>(id)
        // A GONE button takes no space; its listener is set either way.
        button.visibility = if (isActive) View.VISIBLE else View.GONE
        button.setOnClickListener { onClick() }
    }

    private fun showQrCode(url: String?) {
        // Shows the dialog through the fragment manager under its tag.
        QrcodeDialogFragment.newInstance(url).show(requireFragmentManager(), QrcodeDialogFragment.TAG)
    }
}
