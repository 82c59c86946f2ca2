/*
 * Shows a message template ready to send. The gadget id and template come from the fragment
 * arguments, and the file path and link flag stored in the user Realm are merged in before the
 * text is composed and rendered. Send shares either the body text or the template with its file
 * through IntentUtils. Edit opens the template dialog, and a template returned in the activity
 * result replaces the current one and repeats the merge and render. Contact-picker results log the
 * picked names through the view model and send the cached full text to each contact's first phone
 * number or e-mail.
 */
package com.lannoren.appmakerstorenative.gadgets.notificator

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProviders

import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.ThemedActivity
import com.lannoren.appmakerstorenative.data.user_realm.RealmUser
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment
import com.lannoren.appmakerstorenative.gadgets.notificator.model.RealmTemplateItem
import com.lannoren.appmakerstorenative.gadgets.notificator.model.TemplateItem
import com.lannoren.appmakerstorenative.managers.RealmUtils
import com.lannoren.appmakerstorenative.utils.IntentUtils
import com.lannoren.appmakerstorenative.utils.PermissionUtils
import com.lannoren.appmakerstorenative.view.ActionBarUtils
import com.wafflecopter.multicontactpicker.MultiContactPicker

import io.realm.kotlin.where

import kotlinx.android.synthetic.main.fragment_gadget_notificator_send.*

import java.io.File

class NotificatorSendTemplateFragment : BaseRealmGadgetFragment() {

    /**
     * Read from the arguments in onViewCreated, or a blank TemplateItem if absent. Replaced when
     * an edited template comes back in onActivityResult.
     */
    private lateinit var template: TemplateItem
    private var mGadgetId: Long = 0
    /**
     * Full rendered text (name heading plus body), cached by initView. The contact-picker sends
     * use it, while sendText rebuilds only the body.
     */
    private var mText: String = ""
    private lateinit var mViewModel: NotificatorLogViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays 0 when there are no arguments, because getLong also returns 0 for a missing key.
        this.mGadgetId = arguments?.getLong("gadget_id") ?: 0
        initViewModel()
    }

    private fun initViewModel() {
        val application: Application = requireActivity().application
        val factory = NotificatorLogViewModel.Factory(application, mGadgetId)
        // The factory reads mGadgetId, so this must run after the id is set above. The provider
        // keeps one view model per fragment.
        mViewModel = ViewModelProviders.of(this, factory).get(NotificatorLogViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_gadget_notificator_send, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ActionBarUtils.setTitle(activity, getString(R.string.send))

        this.template = arguments?.getParcelable(TEMPLATE_ITEM) ?: TemplateItem()
        Log.e("templateItem", template.toString())

        // Must precede initView, because the stored filePath and isChecked decide whether the file
        // notice and referral link appear.
        getTemplateFromDB()
        initView()
        // Both buttons share one listener, which dispatches on the view id.
        btnSend.setOnClickListener(mSendListener)
        btnEdit.setOnClickListener(mSendListener)
    }

    private fun initView() {
        mText = getTextForMessage(template)
        tvText.text = mText

        if (template.filePath.isNotEmpty()) {
            tvTextAddedFile.visibility = View.VISIBLE
            tvTextAddedFile.text = getTextForAddedFile(template)
        } else {
            tvTextAddedFile.visibility = View.GONE
            tvTextAddedFile.text = ""
        }
    }

    /**
     * Overwrites filePath and isChecked from the first row whose templateId matches. With no row,
     * the values from the parcel stand. `use` closes the Realm.
     */
    private fun getTemplateFromDB() {
        RealmUtils.getUserRealm().use {
            it.where<RealmTemplateItem>()
                    .equalTo("templateId", template.id)
                    .findFirst()?.let {
                        template.filePath = it.filePath
                        template.isChecked = it.isChecked
                    }
        }
    }

    /**
     * For example, the path "/sdcard/docs/a.pdf" yields the added_file string, a newline, "a.pdf",
     * and a trailing newline.
     */
    private fun getTextForAddedFile(template: TemplateItem): String {
        val file = File(template.filePath)
        var info = getString(R.string.added_file)
        info += "\n" + file.name + "\n"
        return info
    }

    /**
     * Adds the name and a blank line only when the name is non-empty. Name "Promo", text "Sale",
     * checked, link "L" gives "Promo\n\nSale\n\n<referral label>\nL".
     */
    private fun getTextForMessage(template: TemplateItem): String {
        val text: StringBuilder = StringBuilder()
        if (template.name.isNotEmpty()) {
            text.append(template.name)
                    .append("\n\n")
        }
        text.append(getTextForBodyMessage(template))
        return text.toString()
    }

    private fun getTextForBodyMessage(template: TemplateItem): String {
        val text: StringBuilder = StringBuilder()
        var refLink = ""
        // The template's own url wins. Otherwise the current user's refLink is used, or "" when
        // there is no user or link.
        if (TextUtils.isEmpty(template.url)) {
            val user = RealmUser.getUser()
            if (user != null) {
                refLink = user.refLink ?: ""
            }
        } else {
            refLink = template.url
        }
        if (template.text.isNotEmpty()) {
            text.append(template.text)
                    .append("\n\n")
        }
        // The link block is added only when a link exists and the template is checked, so an
        // unchecked template never shows it.
        if (refLink.isNotEmpty() && template.isChecked) {
            val linkText = getString(R.string.referral_link_profile)
            text.append(linkText)
            text.append("\n")
            text.append(refLink)
        }
        return text.toString()
    }

    private fun showEditDialog() {
        NotificatorTemplateDialogFragment.show(this, fragmentManager!!, gadgetId, template, false)
    }

    private fun send() {
        // A non-empty file path selects the file share, which receives the whole template instead
        // of the composed text.
        if (template.filePath.isNotEmpty()) {
            sendTextWithFile()
        } else {
            sendText()
        }
    }

    private fun sendTextWithFile() {
        IntentUtils.sendTextAndFile(activity, template)
    }

    private fun sendText() {
        // Sends only the body, without the name heading that mText carries.
        IntentUtils.sendText(activity, getTextForBodyMessage(template))
    }

    /**
     * `mode` is the picker filter. The picked contacts come back in onActivityResult under `code`.
     */
    private fun showContactPicker(mode: Int, code: Int) {
        MultiContactPicker.Builder(this)
                .filter(mode)
                .showPickerForResult(code)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The same constants serve as both permission and activity request codes, so a granted
        // request opens the matching picker.
        if (PermissionUtils.allPermissionsGranted(grantResults, 1)) {
            // picker filter 2 lists phone contacts, filter 1 lists e-mail contacts
            if (requestCode == CONTACT_PICKER_SMS_REQUEST) {
                showContactPicker(2, CONTACT_PICKER_SMS_REQUEST)
            } else if (requestCode == CONTACT_PICKER_EMAIL_REQUEST) {
                showContactPicker(1, CONTACT_PICKER_EMAIL_REQUEST)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results without data are ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                EDIT_DIALOG -> {
                    val retTemplate = data.getParcelableExtra<TemplateItem?>("arg_template")
                    if (retTemplate != null) {
                        // The returned template replaces the current one, then the Realm lookup
                        // runs again, so a stored row still overrides its filePath and isChecked.
                        template = retTemplate
                        getTemplateFromDB()
                        initView()
                    }
                }
                CONTACT_PICKER_SMS_REQUEST -> {
                    processSmsResult(data)
                }
                CONTACT_PICKER_EMAIL_REQUEST -> {
                    processEmailResult(data)
                }
            }
        }
    }

    private fun processSmsResult(data: Intent) {
        val results = MultiContactPicker.obtainResult(data)
        // joinToString separates with ", ", so contacts Ann and Bob are logged as "Ann, Bob" with
        // type "sms".
        val names = results.map { it.displayName }.joinToString()
        mViewModel.createLog(names, "sms")
        // Takes only each contact's first phone number.
        val res = results.map { it.phoneNumbers.first() }
        IntentUtils.sendSmsMultiple(activity, res.toTypedArray(), mText)
    }

    private fun processEmailResult(data: Intent) {
        val results = MultiContactPicker.obtainResult(data)
        val names = results.map { it.displayName }.joinToString()
        mViewModel.createLog(names, "email")
        // Takes only each contact's first e-mail address.
        val res = results.map { it.emails.first() }
        IntentUtils.sendEmailMultiple(activity, res.toTypedArray(), mText)
    }

    /**
     * The listener is created with the fragment. The labelled
     * `this@NotificatorSendTemplateFragment` is needed because a bare `this` here refers to the
     * listener object.
     */
    private val mSendListener = object : View.OnClickListener {
        override fun onClick(view: View) {
            when (view.id) {
                R.id.btnSend -> this@NotificatorSendTemplateFragment.send()
                R.id.btnEdit -> this@NotificatorSendTemplateFragment.showEditDialog()
            }
        }
    }

    companion object {
        const val TEMPLATE_ITEM = "TEMPLATE_ITEM"

        /**
         * The three request codes are distinct, so onActivityResult can route each result.
         */
        const val CONTACT_PICKER_SMS_REQUEST = 2
        const val CONTACT_PICKER_EMAIL_REQUEST = 3

        const val EDIT_DIALOG = 1

        /**
         * Launches ThemedActivity hosting this fragment by class name, with the same "gadget_id"
         * and TEMPLATE_ITEM keys that onCreate and onViewCreated read.
         */
        fun show(context: Context, gadgetId: Long, template: TemplateItem) {
            val args = Bundle().apply {
                putLong("gadget_id", gadgetId)
                putParcelable(TEMPLATE_ITEM, template)
            }
            context.startActivity(ThemedActivity.getStartIntent(context,
                    NotificatorSendTemplateFragment::class.java.name, args))
        }
    }
}
