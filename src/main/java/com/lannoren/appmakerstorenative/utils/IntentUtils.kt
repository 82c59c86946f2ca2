/*
 * Builds and launches implicit intents for links, email, phone calls, SMS, plain-text sharing and
 * file sharing from an Activity. Phone-based methods prefix numbers through getPhoneWithPlus. Many
 * methods hand the finished intent to startIntent, which turns a missing handler into an error
 * toast. File sharing combines getTextForBodyMessage, a FileProvider content URI and getMimeType
 * into one ACTION_SEND chooser. No state is kept between calls, and a null activity means nothing
 * is launched.
 */
package com.lannoren.appmakerstorenative.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.webkit.MimeTypeMap

import androidx.core.content.FileProvider

import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.user_realm.RealmUser
import com.lannoren.appmakerstorenative.gadgets.notificator.model.TemplateItem

import java.io.File

object IntentUtils {


    fun openLink(activity: Activity?, url: String?) {
        if (url == null) {
            return
        }
        val open = Intent(Intent.ACTION_VIEW)
        open.data = Uri.parse(url)
        startIntent(activity, open)
    }

    /**
     * Unlike startIntent, a missing mail handler here shows a dedicated short toast rather than
     * the generic error.
     */
    fun sendEmail(activity: Activity?, email: String?) {
        if (email == null) {
            return
        }
        val i = Intent(Intent.ACTION_VIEW)
        i.type = "message/rfc822"
        i.data = Uri.parse("mailto:" + email)
        try {
            activity?.startActivity(i)
        } catch (e: ActivityNotFoundException) {
            Toaster.showShort(activity, R.string.no_installed_email_client)
        }
    }
    /**
     * Recipients travel as an array in EXTRA_EMAIL, and body text is attached only when one is
     * given.
     */
    fun sendEmailMultiple(activity: Activity?, emails: Array<String>, text: String? = null) {
        val i =  Intent(Intent.ACTION_SEND_MULTIPLE)
        i.type = "message/rfc822"
        text?.let {
            i.putExtra(Intent.EXTRA_TEXT, text)
        }
        i.putExtra(Intent.EXTRA_EMAIL, emails)
        try {
            activity?.startActivity(i)
        } catch (e: ActivityNotFoundException) {
            Toaster.showShort(activity, R.string.no_installed_email_client)
        }
    }

    /**
     * The number passes through getPhoneWithPlus first, so "15551234" dials "tel:+15551234".
     */
    fun callPhone(activity: Activity?, phone: String?) {
        if (phone == null) {
            return
        }
        val call = Intent(Intent.ACTION_VIEW)
        call.data = Uri.parse("tel:" + getPhoneWithPlus(phone))
        startIntent(activity, call)
    }

    /**
     * Null and already-prefixed values come back unchanged. Anything else gets a leading "+",
     * including an empty string, which becomes "+".
     */
    private fun getPhoneWithPlus(phone: String?): String? {
        if (phone == null || phone.startsWith("+")) {
            return phone
        } else {
            return "+$phone"
        }
    }

    fun sendSms(activity: Activity?, phone: String?, smsText: String?) {
        if (phone == null || smsText == null) {
            return
        }
        val sms = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + getPhoneWithPlus(phone)))
        sms.putExtra("sms_body", smsText)
        startIntent(activity, sms)
    }

    /**
     * Does nothing when smsText is null. Numbers are prefixed and joined with semicolons, so
     * ["123", "+456"] gives "smsto:+123;+456", and an empty array gives just "smsto:".
     */
    fun sendSmsMultiple (activity: Activity?, phones: Array<String>, smsText: String?) {

        if(smsText!=null){
            val phonesWithPlus = phones.map {getPhoneWithPlus(it)}
            val str = phonesWithPlus.joinToString(";")
            val sms = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + str))
            sms.putExtra("sms_body", smsText)
            startIntent(activity, sms)

        }

    }

    private fun getTextForBodyMessage(template: TemplateItem, context: Context): String {
        // A non-empty template url wins. Otherwise the current user's refLink is used, and a
        // missing user or link leaves an empty string.
        var refLink: String = if (TextUtils.isEmpty(template.url)) (RealmUser.getUser()?.refLink ?: "") else (template.url ?: "")
        val builder = StringBuilder()

        if (template.text.isNotEmpty()) {
            builder.append(template.text)
            builder.append("\n\n")
        }

        // The referral block needs both a non-empty link and template.isChecked. For example, text
        // "Hi" with link "L" and checked yields "Hi", two newlines, the label, a newline, then
        // "L".
        if (refLink.isNotEmpty() && template.isChecked) {
            builder.append(context.getString(R.string.referral_link_profile))
            builder.append("\n")
            builder.append(refLink)
        }

        return builder.toString()
    }

    fun sendTextAndFile(activity: Activity?, template: TemplateItem) {
        val f = File(template.filePath)
        // With a live activity, the body is the composed message, including the optional referral
        // block.
        val textBody = if (activity == null) template.text else getTextForBodyMessage(template, activity)

        activity ?: return
        // getUriForFile requires the file to lie under a path exposed by the provider with this
        // authority; otherwise it throws IllegalArgumentException.
        val uri = FileProvider.getUriForFile(activity, "com.lanunggastudio.appPERHATIKL.fileprovider", f)
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_SUBJECT, "EXTRA_SUBJECT")
        intent.putExtra(Intent.EXTRA_TEXT, textBody)
        intent.putExtra(Intent.EXTRA_TITLE, "EXTRA_TITLE")
        intent.putExtra(Intent.EXTRA_STREAM, uri)

        intent.type = getMimeType(activity, f)
        // Grants the receiving app read access to the content URI so it can open the attached
        // stream.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        activity?.startActivity(Intent.createChooser(intent, "Send"))
    }

    /**
     * Always wraps the plain-text intent in a chooser titled "Send".
     */
    fun sendText(activity: Activity?, text: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_TEXT, text)

        intent.type = "text/plain"
        activity?.startActivity(Intent.createChooser(intent, "Send"))
    }

    /**
     * Setting the package limits delivery to that single app. If it is not installed, startIntent
     * shows the error toast. sendToFacebook below follows the same pattern.
     */
    fun sendWhatsApp(activity: Activity?, message: String?) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_TEXT, message)

        intent.type = "text/plain"
        intent.`package` = "com.whatsapp"
        startIntent(activity, intent)
    }

    fun sendToFacebook(activity: Activity?, message: String?) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_TEXT, message)

        intent.type = "text/plain"
        intent.`package` = "com.facebook.orca"
        startIntent(activity, intent)
    }

    /**
     * Takes the extension from the file's URI string and maps it through MimeTypeMap's extension
     * table.
     */
    private fun getMimeType(context: Context?, file: File): String? {
        val uri = Uri.fromFile(file)
        var extension = ""

        //Check uri format to avoid null
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            //If scheme is a content
            extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(context?.contentResolver?.getType(uri))
        } else {
            //If scheme is a File
            //This will replace white spaces with %20 and also other special characters. This will avoid returning null values on file name with spaces and special characters.
            extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(uri.path)).toString())
        }

        val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "*/*"

        return type
    }

    /**
     * A null activity launches nothing. A missing handler shows an error toast instead of letting
     * the exception escape.
     */
    fun startIntent(activity: Activity?, intent: Intent) {
        try {
            activity?.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toaster.showError(activity, R.string.error_activity_not_found)
        }

    }


    /**
     * Only builds the view intent, with videoId appended to the watch URL as given; the caller
     * must start it.
     */
    fun youtubeIntent(videoId: String): Intent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=$videoId"))

}
