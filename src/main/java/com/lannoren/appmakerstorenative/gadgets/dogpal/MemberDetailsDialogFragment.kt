/*
 * Shows one member's profile in a dialog and lets the user follow or unfollow that member. The
 * member and gadget id arrive in the arguments and are read in onCreate before the two view models
 * are built. onViewCreated then fills in the views. Contact details appear only after an access
 * check emits true, and the location comes from a separate LiveData. Follow taps go through the
 * following view model and also flip a local flag. When the dialog closes, the possibly changed
 * member is passed back to the target fragment.
 */
package com.lannoren.appmakerstorenative.gadgets.dogpal

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.lannoren.appmakerstorenative.BaseDialogFragment
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.gadgets.dogpal.model.NewsfeedMember
import com.lannoren.appmakerstorenative.utils.Glider
import com.lannoren.appmakerstorenative.utils.IntentUtils

class MemberDetailsDialogFragment : BaseDialogFragment() {

    companion object {
        const val ARG_MEMBER = "arg_member"
        const val REQUEST_CODE = 1

        /**
         * extractArgs reads the member with !!, so it must be stored under ARG_MEMBER. The id is
         * read from "gadget_id" and becomes 0 if absent. The target fragment set here receives the
         * member in onDismiss.
         */
        fun show(member: NewsfeedMember, gadgetId: Long, fragment: Fragment, fragmentManager: FragmentManager) {
            MemberDetailsDialogFragment().apply {
                arguments = Bundle().apply {
                    putLong("gadget_id", gadgetId)
                    putParcelable(ARG_MEMBER, member)
                }
                setTargetFragment(fragment, REQUEST_CODE)
            }.show(fragmentManager, "")
        }
    }

    private lateinit var mMember: NewsfeedMember
    private lateinit var mMemberDetailsViewModel: MemberDetailsViewModel
    private var mGadgetId: Long = 0
    private lateinit var mViewModel: NewsfeedFollowingViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before the factory below, because the factory takes mGadgetId.
        extractArgs()
        mViewModel = ViewModelProviders.of(this, NewsfeedFollowingViewModel.Factory(requireActivity().application, mGadgetId, MemberType.ALL)).get(
            NewsfeedFollowingViewModel::class.java)
        // Both view models are scoped to this dialog fragment, not to the activity.
        mMemberDetailsViewModel = ViewModelProviders.of(this).get(MemberDetailsViewModel::class.java)
    }

    private fun extractArgs() {
        mMember = arguments!!.getParcelable(ARG_MEMBER)!!
        mGadgetId = arguments!!.getLong("gadget_id")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_gadget_newsfeed_member_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageButton>(R.id.btnClose)
            .setOnClickListener {
                dismiss()
            }

        Glider.showWithPlaceholder(context, mMember.avatar, requireView().findViewById<ImageView>(R.id.ivPicture), R.drawable.person)

        // Phone and email stay at their layout visibility unless the access check emits true.
        initUserSensitiveInfo()

        initUserName()
        initGender()
        initBirthdate()
        initUserLocation()
        initFollowBtn()
    }

    private fun initBirthdate() {
        if (!mMember.birthdateStr.isNullOrBlank()) {
            requireView().findViewById<TextView>(R.id.tvBirthdate).apply {
                visibility = View.VISIBLE
                text = mMember.birthdateStr
            }
        }
    }

    private fun initGender() {
        requireView().findViewById<TextView>(R.id.tvGender).apply {
            // Only an explicit true gives female. Both null and false show the male string.
            text = getString(if (mMember.female == true) R.string.female else R.string.male)
        }.apply {
            visibility = View.VISIBLE
        }
    }

    private fun initUserName() {
        // For example, first "Ann" and last null gives "Ann " trimmed to "Ann". If both are null,
        // " " trims to empty, so the name falls back to "User #" plus the id.
        var text = "${mMember.firstName ?: ""} ${mMember.lastName ?: ""}".trim()
        if (text.isEmpty()) {
            text = "User #${mMember.id}"
        }

        requireView().findViewById<TextView>(R.id.tvName).text = text
    }

    private fun initFollowBtn() {
        changeBtnBackground(mMember.following)

        requireView().findViewById<Button>(R.id.btnFollow).setOnClickListener {
            // The view model gets the member before its flag is flipped. The local flip updates
            // the button at once, and onDismiss returns the changed flag.
            mViewModel.toggleFollow(mMember)
            mMember.following = !mMember.following
            changeBtnBackground(mMember.following)
        }
    }

    private fun initUserLocation() {
        // A null or blank country leaves the country view at its layout visibility.
        mMemberDetailsViewModel.getCountryLiveData(mMember).observe(this, Observer { country ->
            if (!country.isNullOrBlank()) {
                requireView().findViewById<TextView>(R.id.tvCountry).apply {
                    text = country
                }.apply {
                    visibility = View.VISIBLE
                }
            }
        })
    }

    private fun initUserSensitiveInfo() {
        mMemberDetailsViewModel.checkProfileAccess(mMember, mGadgetId).observe(this, Observer {
            if (it == true) {
                initPhone()
                initEmail()
            }
        })
    }

    private fun initEmail() {
        // A non-null contactEmail is preferred over email.
        val email = mMember.contactEmail ?: mMember.email
        if (!email.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.tvEmail).apply {
                visibility = View.VISIBLE
                text = email
            }
            requireView().findViewById<TextView>(R.id.tvEmail).setOnClickListener {
                IntentUtils.sendEmail(activity, email)
            }
        }
    }

    private fun initPhone() {
        if (!mMember.phone.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.tvPhone).apply {
                visibility = View.VISIBLE
                text = mMember.phone
            }
            requireView().findViewById<TextView>(R.id.tvPhone).setOnClickListener {
                IntentUtils.callPhone(activity, mMember.phone)
            }
        }
    }

    /**
     * The member, including any follow change, goes back under ARG_MEMBER with REQUEST_CODE and
     * RESULT_OK. If there is no target fragment, nothing is sent.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val intent = Intent()
        intent.putExtra(ARG_MEMBER, mMember)
        targetFragment?.onActivityResult(REQUEST_CODE, Activity.RESULT_OK, intent)
    }

    /**
     * When following is true, the unfollow drawable and label are shown, so the button offers the
     * opposite action. When false, the follow ones are shown.
     */
    private fun changeBtnBackground(following: Boolean) {
        requireView().findViewById<Button>(R.id.btnFollow).background = ContextCompat.getDrawable(requireContext(),
            if (following) R.drawable.newsfeed_unfollow else R.drawable.newsfeed_follow)

        requireView().findViewById<Button>(R.id.btnFollow).text = getString(
            if (following) R.string.newsfeed_unfollow else R.string.newsfeed_follow)
    }
}
