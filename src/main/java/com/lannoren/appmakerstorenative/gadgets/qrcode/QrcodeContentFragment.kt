/*
 * Shows one QR code entry. onViewCreated fetches the item and finishes the activity when none is
 * found; otherwise it works from a detached copy of the item. The QR image is loaded with Glide
 * after the first layout pass. The item's type picks one action helper, which fills the content
 * text and, through enableActionBtn, shows a labelled button. The description goes to a web view,
 * and mItemId is kept for the share link built in the options menu.
 */
package com.lannoren.appmakerstorenative.gadgets.qrcode

import android.os.Bundle
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView

import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.gadget_item.RealmQrcodeItem
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment
import com.lannoren.appmakerstorenative.utils.IntentUtils
import com.lannoren.appmakerstorenative.utils.ShareUtils
import com.lannoren.appmakerstorenative.view.ActionBarUtils
import com.lannoren.appmakerstorenative.view.CustomWebView
import com.lannoren.appmakerstorenative.view.ThemedButton
import com.bumptech.glide.Glide

class QrcodeContentFragment : BaseRealmGadgetFragment() {

    /**
     * Set from the item in onViewCreated, and read when the share link is built; it stays 0 if no
     * item was found.
     */
    private var mItemId: Long = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_gadget_qrcode_content, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needed so onCreateOptionsMenu is called and the share action appears.
        setHasOptionsMenu(true)

        val contentGadgetItem: RealmQrcodeItem? = getContentGadgetItem(RealmQrcodeItem::class.java)

        // With no item there is nothing to show, so the host activity is closed and the rest of
        // setup is skipped.
        if (contentGadgetItem == null) {
            activity?.finish()
            return
        }

        // copyFromRealm gives an unmanaged copy, so the layout listener and the click lambdas
        // below read plain fields rather than the managed Realm object.
        val item: RealmQrcodeItem = realm.copyFromRealm(contentGadgetItem)
        mItemId = item.id

        ActionBarUtils.setTitle(activity, item.name)

        val ivQrCode = view.findViewById<ImageView>(R.id.ivQrCode)

        // Load the image only once the view has been laid out
        ivQrCode.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed on the first call, so the image is requested once rather than on every
                // later layout pass.
                ivQrCode.viewTreeObserver.removeOnGlobalLayoutListener(this)

                val link = item.image?.original

                // Skipped if the fragment is no longer attached to an activity by the time layout
                // happens; a failed load shows ic_no_image.
                activity?.let {
                    Glide.with(it)
                            .load(link)
                            .error(R.drawable.ic_no_image)
                            .into(view.findViewById<ImageView>(R.id.ivQrCode))
                }
            }
        })

        // A type that matches none of the constants runs no helper, so the content text and the
        // action button keep the state the layout gives them.
        when (item.type) {
            URL -> actionUrl(item.link)
            TEXT -> actionText(item.text)
            EMAIL -> actionEmail(item.email)
            PHONE -> actionPhone(item.phone)
            SMS -> actionSms(item.smsPhone, item.smsText)
        }

        val webViewDescription = view.findViewById<CustomWebView>(R.id.webViewDescription)
        webViewDescription.loadData(item.description)

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.share_action, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_item_share -> {

                // Built from a fixed prefix, the QRCODE marker and the stored id; for id 42 it
                // ends in #qrcode-42.
                val link = "https:///sample-studio.example/appm/YOUR_APP_CODE$QRCODE$mItemId"

                ShareUtils.shareText(activity, link)
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Shows the link as Linkify text and wires the button to open the same link.
     */
    private fun actionUrl(link: String?) {
        view!!.findViewById<TextView>(R.id.tvQrCodeContent).text = link

        Linkify.addLinks(view!!.findViewById<TextView>(R.id.tvQrCodeContent), Linkify.ALL)
        view!!.findViewById<TextView>(R.id.tvQrCodeContent).linksClickable

        enableActionBtn(getString(R.string.go_site)) {
            IntentUtils.openLink(activity, link)
        }
    }

    private fun actionEmail(email: String?) {
        view!!.findViewById<TextView>(R.id.tvQrCodeContent).text = email

        Linkify.addLinks(view!!.findViewById<TextView>(R.id.tvQrCodeContent), Linkify.ALL)

        // One lambda is shared by the text view and the button, so tapping either starts the same
        // email intent.
        val onClickListener: () -> Unit = {
            IntentUtils.sendEmail(activity, email)
        }

        view!!.findViewById<TextView>(R.id.tvQrCodeContent).setOnClickListener{ onClickListener()}

        enableActionBtn(getString(R.string.send_mail), onClickListener)
    }

    private fun actionText(text: String?) {
        view!!.findViewById<TextView>(R.id.tvQrCodeContent).text = text
    }

    private fun actionPhone(phone: String?) {
        view!!.findViewById<TextView>(R.id.tvQrCodeContent).text = phone

        enableActionBtn(getString(R.string.call)) {
            IntentUtils.callPhone(activity, phone)
        }
    }

    private fun actionSms(smsPhone: String?, smsText: String?) {
        // Only the message text is shown; the phone number is used only when the button sends the
        // SMS.
        view!!.findViewById<TextView>(R.id.tvQrCodeContent).text = smsText

        enableActionBtn(getString(R.string.send_sms)) {
            IntentUtils.sendSms(activity, smsPhone, smsText)
        }
    }

    /**
     * Makes the action button visible, sets its label and replaces its click listener. Each action
     * helper calls it once, from onViewCreated, where the fragment's view is already set, so the
     * view!! reads hold there.
     */
    private fun enableActionBtn(btnText: String, onClickListener: () -> Unit) {
        view!!.findViewById<ThemedButton?>(R.id.btnAction)?.visibility = View.VISIBLE
        view!!.findViewById<ThemedButton>(R.id.btnAction).text = btnText
        view!!.findViewById<ThemedButton>(R.id.btnAction).setOnClickListener { onClickListener() }
    }

    /**
     * The first five constants are compared with item.type; QRCODE is the marker placed in the
     * share link.
     */
    companion object {
        const val URL = "url"
        const val TEXT = "text"
        const val EMAIL = "email"
        const val PHONE = "phone"
        const val SMS = "sms"
        const val QRCODE = "#qrcode-"

        /**
         * Passes an empty argument bundle; the fragment gets its item through getContentGadgetItem
         * in onViewCreated.
         */
        fun newInstance(): QrcodeContentFragment {

            val args = Bundle()

            val fragment = QrcodeContentFragment()
            fragment.arguments = args

            return fragment
        }
    }
}
