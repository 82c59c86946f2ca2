/*
 * Shows one employee record read from Realm: name (also used as the action-bar title), photo,
 * position, HTML description, a QR-code button and contact buttons. It also lets the user add the
 * employee to the device's contacts. onViewCreated fetches the item and passes a detached copy to
 * setViews, which fills the views. Along the way, setViews and initContacts store name, urlImage,
 * email and phone in fields. addContact reads those fields later, when the add-to-address-book
 * button is tapped. If a photo URL exists, the contact-insert intent is started only after Glide
 * finishes loading the image, whether or not the load succeeds.
 */
package com.lannoren.appmakerstorenative.gadgets.employees

import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.ContactsContract
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.TwoLineListItem
import com.andexert.expandablelayout.library.ExpandableLayout
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.gadget_item.RealmEmployeesItem
import com.lannoren.appmakerstorenative.data.realm.RealmContact
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment
import com.lannoren.appmakerstorenative.glide_transformations.LogoTransformation
import com.lannoren.appmakerstorenative.utils.IntentUtils
import com.lannoren.appmakerstorenative.view.ActionBarUtils
import com.lannoren.appmakerstorenative.view.CustomWebView
import com.lannoren.appmakerstorenative.view.ThemedButton
import com.lannoren.appmakerstorenative.view.ThemedImageButton
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.io.ByteArrayOutputStream

class EmployeesContentFragment : BaseRealmGadgetFragment() {

    /**
     * These fields are filled while the views are set up and read only when the insert-contact
     * intent is built; they stay null when the record has no matching data.
     */
    private var name: String? = null
    private var phone: String? = null
    private var urlImage: String? = null
    private var email: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_gadget_employees_content, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // When no item comes back, the layout stays as inflated, with no texts set and no
        // listeners attached.
        val employeesItemFromDb = getContentGadgetItem(RealmEmployeesItem::class.java) as RealmEmployeesItem?
        if (employeesItemFromDb != null) {
            // copyFromRealm gives an unmanaged copy, so reading its fields later doesn't depend on
            // the managed Realm object.
            val employeesItem = realm.copyFromRealm(employeesItemFromDb)
            setViews(employeesItem)
        }
    }

    private fun setViews(employeesItem: RealmEmployeesItem) {
        name = employeesItem.name
        ActionBarUtils.setTitle(activity, name)

        val textViewName = requireView().findViewById(R.id.textViewNameEmployeesContent) as TextView
        textViewName.text = name

        val photo = employeesItem.photo
        urlImage = photo?.getLarge()

        // The image is loaded only while the fragment is attached, since Glide.with needs a
        // non-null activity here.
        if (activity != null) {
            Glide.with(activity!!)
                    .asBitmap()
                    .load(urlImage)
                    .transform(LogoTransformation(activity!!))
                    .into(requireView().findViewById<ImageView>(R.id.imageViewEmployeesContent))
        }

        val textViewPosition = requireView().findViewById(R.id.textViewEmployeesPositionEmployeesContent) as TextView
        textViewPosition.text = employeesItem.employeePosition

        val description = employeesItem.description
        // TextUtils.isEmpty is true for both null and "", so either one hides the description view
        // instead of loading it.
        if (TextUtils.isEmpty(description)) {
            val customWebView = requireView().findViewById<View>(R.id.htmlTextViewDescriptionEmployeesContent) as CustomWebView
            customWebView.visibility = View.GONE
        } else {
            val customWebView = requireView().findViewById<View>(R.id.htmlTextViewDescriptionEmployeesContent) as CustomWebView
            customWebView.loadData(description)
        }

        val buttonAddToAddressBook = requireView().findViewById<View>(R.id.buttonAddToAddressBookEmployeesContent) as ThemedButton
        buttonAddToAddressBook.setOnClickListener { addContact() }

        val qrCode = employeesItem.qrCode

        // The QR button is hidden when the record has no qrCode or when that code has no original
        // value.
        val qrcode = qrCode?.original

        if (qrcode == null) {
            val buttonQrCode = requireView().findViewById<View>(R.id.buttonQrcodeEmployeesContent) as ThemedButton
            buttonQrCode.visibility = View.GONE
        } else {
            val buttonQrCode = requireView().findViewById<View>(R.id.buttonQrcodeEmployeesContent) as ThemedButton
            buttonQrCode.setOnClickListener {
                val fragmentManager = fragmentManager
                // fragmentManager is null once the fragment is no longer attached; in that case
                // the tap does nothing.
                if (fragmentManager != null) {
                    EmployeesQrcodeDialogFragment.newInstance(qrcode).show(fragmentManager, "qrcode")
                }
            }
        }

        val contacts = employeesItem.contacts
        // With no contacts, email and phone stay null, so the insert intent later carries only the
        // name and possibly the photo.
        if (!contacts.isEmpty()) {
            initContacts(contacts)
        }
    }

    // The first contact is the e-mail, the second one the phone if it is of that type; the rest go to the expandable list
    private fun initContacts(contacts: List<RealmContact>) {
        // For example, contacts [email, phone, link] give the e-mail button, a visible phone
        // button, and one link row in the expandable list. If the second contact is an "email", it
        // becomes a list row instead, and phone stays null.
        var i = 0
        for (contact in contacts) {
            when (i) {
                0 -> {
                    val emailAddress = contact.getValue()
                    if (!TextUtils.isEmpty(emailAddress)) {
                        val emailContact = requireView().findViewById<View>(R.id.buttonEmailEmployeesContent) as ThemedImageButton
                        setEmailClick(emailContact, emailAddress)
                    }
                    // The address is stored even when empty; putExtraAndStartActivity skips empty
                    // values.
                    email = emailAddress
                }
                1 -> {
                    if ("phone" == contact.getItemType()) {
                        val phoneNumber = contact.getValue()
                        if (!TextUtils.isEmpty(phoneNumber)) {
                            val phoneContact = requireView().findViewById<View>(R.id.buttonPhoneEmployeesContent) as ThemedImageButton
                            phoneContact.visibility = View.VISIBLE
                            setPhoneClick(phoneContact, phoneNumber)
                        }
                        phone = phoneNumber
                    } else {
                        showAdditionalContact(contact)
                    }
                }
                else -> showAdditionalContact(contact)
            }
            i++
        }
    }

    private fun showAdditionalContact(contact: RealmContact) {
        // Each call makes the expandable layout visible and appends one more row, so extra
        // contacts appear in list order.
        val expandableLayout = requireView().findViewById(R.id.expandableLayout) as ExpandableLayout
        expandableLayout.visibility = View.VISIBLE
        val layout = expandableLayout.contentLayout.findViewById<LinearLayout>(R.id.content_layout)
        val value = contact.getValue()
        val twoLineListItem =  activity!!.layoutInflater.inflate(android.R.layout.simple_list_item_2, null) as TwoLineListItem
        twoLineListItem.text1.text = contact.getLabel()
        twoLineListItem.text2.text = value

        // Item types other than email, phone and link still get a row, but tapping it does
        // nothing.
        if (contact.itemType != null) {
            when (contact.itemType) {
                "email" -> setEmailClick(twoLineListItem, value)
                "phone" -> setPhoneClick(twoLineListItem, value)
                "link" -> setLinkClick(twoLineListItem, value)
            }
        }
        layout.addView(twoLineListItem)
    }

    private fun addContact() {
        // ACTION_INSERT on the Contacts URI asks a contacts app to open its new-contact screen,
        // prefilled with the extras added below.
        val intent = Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI)
        // Without a photo URL the intent starts at once; otherwise it starts from one of the Glide
        // callbacks.
        if (!TextUtils.isEmpty(urlImage)) {
            Glide.with(this)
                    .asBitmap()
                    .load(urlImage)
                    .listener(object : RequestListener<Bitmap> {
                        // A failed photo load still starts the insert, just without the photo row.
                        // Returning false leaves Glide's own failure handling in place.
                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
                            putExtraAndStartActivity(intent)
                            return false
                        }

                        override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                            val stream = ByteArrayOutputStream()
                            // PNG is lossless, so the quality value 100 has no effect. If resource
                            // is null, nothing is written and byteArray is empty.
                            resource?.compress(Bitmap.CompressFormat.PNG, 100, stream)
                            val byteArray = stream.toByteArray()

                            val values = java.util.ArrayList<ContentValues>()
                            val photoRow = ContentValues()
                            photoRow.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE)
                            photoRow.put(ContactsContract.CommonDataKinds.Photo.PHOTO, byteArray)
                            values.add(photoRow)

                            // Insert.DATA takes a list of ContentValues rows; here it holds only
                            // the single photo row.
                            intent.putParcelableArrayListExtra(ContactsContract.Intents.Insert.DATA, values)
                            putExtraAndStartActivity(intent)
                            return false
                        }

                    })
                    .into(-Integer.MIN_VALUE, -Integer.MIN_VALUE)
        } else {
            putExtraAndStartActivity(intent)
        }
    }

    private fun putExtraAndStartActivity(intent: Intent) {
        // The name is always added, even when null; phone and e-mail are added only when
        // non-empty.
        intent.putExtra(ContactsContract.Intents.Insert.NAME, name)
        if (!TextUtils.isEmpty(phone)) {
            intent.putExtra(ContactsContract.Intents.Insert.PHONE, phone)
        }
        if (!TextUtils.isEmpty(email)) {
            intent.putExtra(ContactsContract.Intents.Insert.EMAIL, email)
        }

        IntentUtils.startIntent(activity, intent)
    }


    /**
     * A null view simply gets no listener; the same holds for the link and e-mail helpers below.
     */
    private fun setPhoneClick(view: View?, phoneNumber: String) {
        if (view != null) {
            view.setOnClickListener { IntentUtils.callPhone(activity, phoneNumber) }
        }
    }

    private fun setLinkClick(view: View?, url: String) {
        if (view != null) {
            view.setOnClickListener { IntentUtils.openLink(activity, url) }
        }
    }

    private fun setEmailClick(view: View?, emailAddress: String) {
        if (view != null) {
            view.setOnClickListener { IntentUtils.sendEmail(activity, emailAddress) }
        }
    }

    companion object {

        /**
         * The arguments bundle is left empty; the record shown is found by getContentGadgetItem,
         * not passed in here.
         */
        fun newInstance(): EmployeesContentFragment {
            val args = Bundle()

            val fragment = EmployeesContentFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
