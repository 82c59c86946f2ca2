/*
 * Collects an event attendee's name, email, message and, for users without a token, an optional
 * photo, then sends them as an attendee-creation request. newInstance stores the ids in the
 * arguments and sets the caller as target fragment. onCreate reads those ids and the token, and
 * onCreateDialog builds the form and its validators. onStart then takes over the positive button,
 * which validates the form and calls attendRequest. On success, attendRequest notifies the target
 * and dismisses the dialog; photo picking goes through ChooseImageHelper via the permission and
 * activity-result callbacks.
 */
package com.lannoren.appmakerstorenative.gadgets.events

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.appcompat.app.AlertDialog

import com.lannoren.appmakerstorenative.BaseDialogFragment
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener
import com.lannoren.appmakerstorenative.data.network.request.EventsCreateAttendeeRequest
import com.lannoren.appmakerstorenative.data.user_realm.RealmUser
import com.lannoren.appmakerstorenative.data.user_realm.UserToken
import com.lannoren.appmakerstorenative.fragments.login.LoginUpdateUserInfo
import com.lannoren.appmakerstorenative.utils.AndroidIdDeviceParameter
import com.lannoren.appmakerstorenative.utils.BitmapUtils
import com.lannoren.appmakerstorenative.utils.ChooseImageHelper
import com.lannoren.appmakerstorenative.utils.Glider
import com.lannoren.appmakerstorenative.utils.METMassValidator
import com.rengwuxian.materialedittext.MaterialEditText

class EventsAttendDialogFragment : BaseDialogFragment() {
    private var mInflater: LayoutInflater? = null
    private var mNameView: MaterialEditText? = null
    private var mEmailView: MaterialEditText? = null
    private var mLayoutPhoto: LinearLayout? = null
    private var mMessageView: MaterialEditText? = null
    private var mValidator: METMassValidator? = null
    private var mChooseImageHelper: ChooseImageHelper? = null
    /**
     * Null means no photo is chosen; this value sets the photo button's title and whether a photo
     * is uploaded.
     */
    var mImageUri: String? = null
    private var mButtonAddPhoto: Button? = null
    private var mProgressBar: ProgressBar? = null
    var mImageViewPhoto: ImageView? = null
    /**
     * Both ids fall back to -1 when the argument is missing.
     */
    private var mItemId = 0L
    private var mGadgetId = 0L
    /**
     * Read once in onCreate; null shows the photo section and allows a photo upload, while
     * non-null hides it and prefills the form from the stored user.
     */
    private var mUserToken: String? = null

    interface AttendeeActionsListener {
        fun onAttendeeCreated()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Kept as a field because onCreateDialog inflates with it; the activity!! assertion throws
        // if the fragment is not attached.
        mInflater = activity!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // These keys must match the ones written in newInstance.
        mItemId = arguments!!.getLong("current_item_id", -1L)
        mGadgetId = arguments!!.getLong("gadget_id", -1L)
        mUserToken = UserToken.getStaticToken()
        mChooseImageHelper = ChooseImageHelper(this)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarded so the helper can continue image selection once permission is granted.
        mChooseImageHelper!!.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity!!)

        val view = mInflater!!.inflate(R.layout.fragment_gadget_events_attend, null)
        mNameView = view.findViewById(R.id.events_name)
        mEmailView = view.findViewById(R.id.events_email)
        mLayoutPhoto = view.findViewById(R.id.events_layout_photo)
        mButtonAddPhoto = view.findViewById(R.id.events_button_add_photo)
        mImageViewPhoto = view.findViewById(R.id.events_image_view_photo)
        mMessageView = view.findViewById(R.id.events_message)

        mProgressBar = view.findViewById(R.id.progressBar)

        mValidator = METMassValidator()
        // One EmptyValidator instance is shared by the email and name fields.
        val emptyValidator = METMassValidator.EmptyValidator(getString(R.string.formvalidations_empty))
        mValidator!!.add(mEmailView, emptyValidator)
        // Email carries two validators, so it must be both non-empty and well formed.
        mValidator!!.add(mEmailView, METMassValidator.EmailValidator(getString(R.string.formvalidations_not_email)))
        mValidator!!.add(mNameView, emptyValidator)
        mButtonAddPhoto!!.setOnClickListener {
            if (mChooseImageHelper != null) {
                mChooseImageHelper!!.selectImage()
            }
        }
        if (mUserToken == null) {
            mLayoutPhoto!!.visibility = View.VISIBLE
            mNameView!!.requestFocus()
        } else {
            mLayoutPhoto!!.visibility = View.GONE
            mMessageView!!.requestFocus()
            // The prefill below uses whatever RealmUser.getUser() returns at this moment, so it
            // can be null and leave the fields blank.
            LoginUpdateUserInfo.updateUserFromServer(spiceManager)
            val user = RealmUser.getUser()
            if (user != null) {
                mEmailView!!.setText(user.email)
                mNameView!!.setText(user.login)
            }
        }
        // A long press offers to remove the photo; returning false reports the long click as not
        // consumed.
        mImageViewPhoto!!.setOnLongClickListener {
            AlertDialog.Builder(activity!!)
                    .setMessage(R.string.events_remove_photo)
                    .setNegativeButton(android.R.string.cancel) { _, _ -> }
                    .setPositiveButton(android.R.string.ok) { _, _ ->
                        mImageUri = null
                        mImageViewPhoto!!.setImageDrawable(null)
                        changeButtonAvatarTitle()
                    }
                    .show()
            false
        }
        // The null listener is replaced in onStart, so a failed validation keeps the dialog open
        // instead of letting AlertDialog dismiss it.
        builder.setPositiveButton(R.string.events_attend, null)
                .setNegativeButton(R.string.events_cancel) { _, _ -> }
                .setView(view)
                .setTitle(R.string.events_attend)
        return builder.create()
    }

    /**
     * For example, after the photo is removed mImageUri is null and the button reads the add-photo
     * text again.
     */
    fun changeButtonAvatarTitle() {
        mButtonAddPhoto!!.text = getString(if (mImageUri == null) R.string.events_add_photo else R.string.events_change_photo)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK, such as a cancelled pick, leave the current photo and its
        // URI untouched.
        if (Activity.RESULT_OK == resultCode) {
            mImageUri = mChooseImageHelper!!.onActivityResult(requestCode, data)
            Glider.show(activity, mImageUri, mImageViewPhoto)
            changeButtonAvatarTitle()
        }
    }

    override fun onStart() {
        super.onStart()
        // The positive button is looked up here because AlertDialog creates its buttons only once
        // the dialog is shown.
        val dialog = dialog as AlertDialog?
        if (dialog != null) {
            val button = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            button?.setOnClickListener {
                if (mValidator!!.validate()) {
                    attendRequest()
                }
            }
        }
    }

    /**
     * Sends the fields as bracketed form keys, adding the event id and a device id to the attendee
     * data.
     */
    private fun attendRequest() {
        val name = mNameView!!.text.toString()
        val email = mEmailView!!.text.toString()
        val message = mMessageView!!.text.toString()
        val params = HashMap<String, String>()
        params["event[attendee][email]"] = email
        params["event[attendee][fullname]"] = name
        params["event[attendee][message]"] = message
        params["event[event_id]"] = mItemId.toString()
        params["event[uuid]"] = AndroidIdDeviceParameter.generateAndroidId(activity)
        // A photo is sent only when there is no token and a photo is chosen; an empty Base64
        // result is left out instead of sent.
        if (mUserToken == null && mImageUri != null) {
            val photoBase64 = BitmapUtils.getImageInBase64FromPath(mImageUri!!)
            if (photoBase64.isNotEmpty()) {
                params["event[attendee][photo_base64]"] = photoBase64
            }
        }
        mProgressBar!!.visibility = View.VISIBLE
        // The progress bar stays visible until onRequestFinished runs, whether the request
        // succeeds or fails.
        spiceManager.execute(EventsCreateAttendeeRequest(mGadgetId, params), object : BaseErrorRequestListener<Void>(activity) {
            override fun onRequestFinished(success: Boolean) {
                super.onRequestFinished(success)
                // Null-checked because the callback may run after the views are gone.
                if (mProgressBar != null) {
                    mProgressBar!!.visibility = View.GONE
                }
                val targetFragment = targetFragment
                // Success counts only while the fragment is still added and the target is absent
                // or implements the listener.
                if (success && isAdded && (targetFragment == null || targetFragment is AttendeeActionsListener)) {
                    if (targetFragment != null) {
                        (targetFragment as AttendeeActionsListener).onAttendeeCreated()
                    }
                    if (dialog != null) {
                        dialog!!.dismiss()
                    }
                }
            }
        })
    }

    companion object {
        val TAG: String = EventsAttendDialogFragment::class.java.simpleName

        /**
         * Readable from outside but writable only inside this class; it is passed as the target
         * fragment's request code.
         */
        var REQUEST_CODE = 22
            private set

        /**
         * The generic bounds require the listener to be both a Fragment and an
         * AttendeeActionsListener, which matches the check made after a successful request.
         */
        fun <T> newInstance(gadgetId: Long, itemId: Long, listener: T): EventsAttendDialogFragment where T : androidx.fragment.app.Fragment, T : AttendeeActionsListener {
            val eventsAttendDialogFragment = EventsAttendDialogFragment()
            eventsAttendDialogFragment.setTargetFragment(listener, REQUEST_CODE)
            // Capacity 2 matches the two ids stored below.
            val bundle = Bundle(2)
            bundle.putLong("gadget_id", gadgetId)
            bundle.putLong("current_item_id", itemId)
            eventsAttendDialogFragment.arguments = bundle
            return eventsAttendDialogFragment
        }
    }
}
