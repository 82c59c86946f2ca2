/*
 * Shows the comments of one newsfeed item as a list and lets the user post a new one. The item
 * comes from the fragment arguments set by startForResult, or from saved state after recreation,
 * and its comments fill the adapter first. A new comment is sent through a view model scoped to
 * the activity, and that view model's live data drives progress, errors and list updates. Each
 * returned comment is appended to the item's own list, and the updated item is set as the activity
 * result for the caller.
 */
package com.lannoren.appmakerstorenative.gadgets.dogpal

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.ThemedActivity
import com.lannoren.appmakerstorenative.base.ViewModelResult
import com.lannoren.appmakerstorenative.base.ViewModelStatus
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment
import com.lannoren.appmakerstorenative.gadgets.dogpal.model.NewsfeedComment
import com.lannoren.appmakerstorenative.gadgets.dogpal.model.NewsfeedItem
import com.lannoren.appmakerstorenative.utils.METMassValidator
import com.lannoren.appmakerstorenative.view.ThemedButton
import com.lannoren.appmakerstorenative.view.ThemedEditText

class NewsfeedCommentsFragment : BaseRealmGadgetFragment() {
    private lateinit var mNewsfeedItem: NewsfeedItem
    private lateinit var mAdapter: NewsfeedCommentsAdapter
    private lateinit var mCommentsViewModel: NewsfeedCommentsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On first creation the item comes from the arguments; after recreation the saved copy is
        // used because it may hold comments added here.
        if (savedInstanceState == null) {
            mNewsfeedItem = arguments!!.getParcelable(ARG_NEWSFEED_ITEM)!!
        } else {
            mNewsfeedItem = savedInstanceState.getParcelable(ARG_NEWSFEED_ITEM)!!
        }
        mAdapter = NewsfeedCommentsAdapter(requireContext())

        // Scoped to the activity, so the same view model and its live data outlive a recreation of
        // this fragment inside that activity.
        mCommentsViewModel =
            ViewModelProviders.of(requireActivity()).get(NewsfeedCommentsViewModel::class.java)
        // Observing with the fragment as lifecycle owner means results arrive only while the
        // fragment is active, and the last value is redelivered on re-observing.
        mCommentsViewModel.getLiveData().observe(
            this,
            Observer { t: ViewModelResult<NewsfeedComment>? -> processLiveData(t) })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_gadget_newsfeed_comments,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ThemedEditText>(R.id.etComment).addValidator(
            METMassValidator.EmptyValidator(getString(R.string.formvalidations_empty))
        )
        // Nothing is sent while the field fails validation, and the field is cleared as soon as
        // the request is issued, not when it succeeds.
        requireView().findViewById<ThemedButton>(R.id.btnSendComment).setOnClickListener {
            if (requireView().findViewById<ThemedEditText>(R.id.etComment).validate()) {
                mCommentsViewModel.addComment(
                    gadgetId,
                    mNewsfeedItem,
                    requireView().findViewById<ThemedEditText>(R.id.etComment).text.toString()
                )
                requireView().findViewById<ThemedEditText>(R.id.etComment).setText(null)
            }
        }

        with(requireView().findViewById<RecyclerView>(R.id.rvComments)) {
            layoutManager = LinearLayoutManager(requireContext()).apply {
                // The list is anchored at the bottom, where new comments are appended.
                stackFromEnd = true
            }
            adapter = mAdapter
        }
        setAdapterInitialData()
    }

    private fun setAdapterInitialData() {
        val comments = mNewsfeedItem.comments
        // An empty list stops progress with the same flag used for failure and empty data;
        // otherwise the comments are shown.
        if (comments.isEmpty()) {
            stopProgress(true)
        } else {
            // A fresh copy is submitted each time, so the adapter never holds the list that
            // processLiveData later mutates.
            mAdapter.submitList(ArrayList(comments))
        }
    }

    private fun processLiveData(modelResult: ViewModelResult<NewsfeedComment>?) {
        modelResult?.let {
            when (it.status) {
                ViewModelStatus.SUCCESS -> {
                    val comments = mNewsfeedItem.comments
                    val comment = it.result!!
                    // The check keeps a redelivered success result from adding the same comment
                    // twice; equality is NewsfeedComment's own.
                    if (!comments.contains(comment)) {
                        comments.add(comment)
                        // The result is set again after each added comment so the caller receives
                        // the item with its full current list.
                        updateActivityResult()
                        mAdapter.submitList(ArrayList(comments))
                        // Posted 200 ms later so the new list has time to be applied; with 5
                        // comments it scrolls to index 4.
                        postListScrolling()
                    }
                    stopProgress(false)
                }
                ViewModelStatus.FAIL -> {
                    stopProgress(true)
                    showError(R.string.error_request_error)
                }
                ViewModelStatus.PROGRESS -> {
                    startProgress()
                }
                ViewModelStatus.EMPTY_DATA -> {
                    stopProgress(true)
                }
            }
        }
    }

    private fun postListScrolling() {
        requireView().findViewById<RecyclerView>(R.id.rvComments)
            .postDelayed(
                {
                    requireView().findViewById<RecyclerView>(R.id.rvComments)
                        .scrollToPosition(mAdapter.itemCount - 1)
                }, 200
            )
    }

    private fun updateActivityResult() {
        activity?.let {
            val intent = Intent()
            // The item goes back under the same key used for the arguments and saved state.
            intent.putExtra(ARG_NEWSFEED_ITEM, mNewsfeedItem)
            it.setResult(Activity.RESULT_OK, intent)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the item including comments added here, which onCreate restores in place of the
        // original arguments.
        outState.putParcelable(ARG_NEWSFEED_ITEM, mNewsfeedItem)
    }

    companion object {
        const val ARG_NEWSFEED_ITEM = "arg_newsfeed_item"
        /**
         * The caller must match this code in onActivityResult to read the returned item.
         */
        const val REQUEST_CODE = 2

        /**
         * Starts ThemedActivity hosting this fragment by class name, with the gadget id and item
         * as arguments. The result is delivered to the given fragment under REQUEST_CODE.
         */
        fun startForResult(fragment: Fragment, gadgetId: Long, newsfeedItem: NewsfeedItem) {
            val args = Bundle().apply {
                putLong("gadget_id", gadgetId)
                putParcelable(ARG_NEWSFEED_ITEM, newsfeedItem)
            }
            fragment.startActivityForResult(
                ThemedActivity.getStartIntent(
                    fragment.requireContext(),
                    NewsfeedCommentsFragment::class.java.name,
                    args
                ),
                REQUEST_CODE
            )
        }
    }
}
