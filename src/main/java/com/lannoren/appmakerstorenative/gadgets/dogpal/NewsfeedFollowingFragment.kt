/*
 * Lists a gadget's members, either all of them or only followings depending on a launch argument,
 * with a search box that filters them. onCreate reads the argument, builds the view model through
 * its Factory with the gadget id and member type, and creates the adapter so its follow clicks go
 * to the view model and row clicks open a member details dialog. onViewCreated attaches the
 * adapter, maps the view model's status updates to progress, list contents and error messages, and
 * hooks up the search box. When the details screen returns a result, the following flag of the
 * matching row is updated in place.
 */
package com.lannoren.appmakerstorenative.gadgets.dogpal

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.base.ViewModelStatus
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment
import com.lannoren.appmakerstorenative.gadgets.dogpal.model.NewsfeedMember

import kotlinx.android.synthetic.main.fragment_gadget_newsfeed_following.view.*

class NewsfeedFollowingFragment : BaseRealmGadgetFragment() {

    private lateinit var mViewModel: NewsfeedFollowingViewModel
    private lateinit var mAdapter: NewsfeedFollowingAdapter
    // Set from ARG_FOLLOWINGS in onCreate; true selects MemberType.FOLLOWINGS, false selects
    // MemberType.ALL.
    private var mShowFollowings: Boolean = false

    companion object {
        const val ARG_FOLLOWINGS = "arg_followings"

        /**
         * Puts the gadget id under "gadget_id" and the flag under ARG_FOLLOWINGS.
         */
        fun newInstance(gadgetId: Long, showFollowings: Boolean): NewsfeedFollowingFragment {
            val bundle = Bundle().apply {
                putLong("gadget_id", gadgetId)
                putBoolean(ARG_FOLLOWINGS, showFollowings)
            }
            return NewsfeedFollowingFragment().apply { arguments = bundle }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the member type is chosen, because it sets mShowFollowings; arguments!!
        // throws if the fragment was created without a bundle.
        extractArgs()

        val type = if (mShowFollowings) MemberType.FOLLOWINGS else MemberType.ALL
        val model = ViewModelProviders.of(this,
                NewsfeedFollowingViewModel.Factory(requireActivity().application, gadgetId, type))
                .get(NewsfeedFollowingViewModel::class.java)
        mViewModel = model
        // The adapter is created in onCreate rather than onCreateView, so the same adapter and its
        // loaded list are attached again whenever the view is rebuilt.
        mAdapter = NewsfeedFollowingAdapter(requireContext(), { onPressedFollow(it) }, { openMemberProfile(it) })
    }


    private fun extractArgs() {
        mShowFollowings = arguments!!.getBoolean(ARG_FOLLOWINGS)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_gadget_newsfeed_following, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.rvFollowing.layoutManager = LinearLayoutManager(requireContext())
        view.rvFollowing.adapter = mAdapter

        // A null update or any other status matches the else branch and is ignored; EMPTY_DATA
        // clears the list by submitting null.
        mViewModel.getLiveData().observe(this, Observer { pattern ->
            when (pattern?.status) {
                ViewModelStatus.SUCCESS -> {
                    stopProgress(false)
                    mAdapter.submitList(pattern.result)
                }
                ViewModelStatus.EMPTY_DATA -> {
                    mAdapter.submitList(null)
                    stopProgress(true)
                }
                ViewModelStatus.FAIL -> {
                    stopProgress(true)
                    showError(R.string.error_request_error)
                }
                ViewModelStatus.PROGRESS -> startProgress()
                else -> {}
            }
        })
        initSearchView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result with request code 1 is handled; anything else leaves the list
        // unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            updateModifiedItem(data)
        }
    }

    // Example: a returned member with id 7 and following true finds the first row with id 7,
    // copies the flag onto it, and notifyItemChanged redraws that row so its button switches to
    // unfollow. If no row has that id, nothing changes.
    private fun updateModifiedItem(data: Intent?) {
        val member = data?.getParcelableExtra<NewsfeedMember>("arg_member")
        if (member != null) {
            val list = mAdapter.currentList
            val storedMember = list?.firstOrNull { it.id == member.id }
            val index = if (storedMember != null) list?.indexOf(storedMember) else null
            if (storedMember != null && index != null && index >= 0) {
                storedMember.following = member.following
                mAdapter.notifyItemChanged(index)
            }
        }
    }

    private fun openMemberProfile(item: NewsfeedMember) {
        MemberDetailsDialogFragment.show(item, gadgetId, this, fragmentManager!!)
    }

    private fun onPressedFollow(item: NewsfeedMember) {
        mViewModel.toggleFollow(item)
    }

    private fun initSearchView() {
        // Every text change starts a new search, with a null text sent as an empty string; submit
        // returns true and does nothing more.
        requireView().searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                mViewModel.searchMembers(newText ?: "")
                return true
            }

            override fun onQueryTextSubmit(query: String?): Boolean = true
        })
    }

}
