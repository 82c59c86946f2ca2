/*
 * Shows a gadget's social feed in a RecyclerView and drives it from NewsfeedFeedViewModel
 * LiveData. newInstance packs the arguments, and onCreate reads them and obtains the view model.
 * onViewCreated then builds the adapter, picks the post type and observes the feed, turning each
 * status into progress, list or error UI. Adapter callbacks send likes to the view model and open
 * the comment and edit screens. The options menu and activity results trigger reloads using the
 * current mPostType.
 */
package com.lannoren.appmakerstorenative.gadgets.socialfeed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.lannoren.appmakerstorenative.ShowUserActivity
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.base.ViewModelStatus
import com.lannoren.appmakerstorenative.data.user_realm.UserToken
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment
import com.lannoren.appmakerstorenative.gadgets.dogpal.NewsfeedCommentsFragment
import com.lannoren.appmakerstorenative.gadgets.dogpal.NewsfeedCreatePostFragment
import com.lannoren.appmakerstorenative.gadgets.dogpal.NewsfeedFeedAdapter
import com.lannoren.appmakerstorenative.gadgets.dogpal.NewsfeedFeedViewModel
import com.lannoren.appmakerstorenative.gadgets.dogpal.NewsfeedFollowingFragment
import com.lannoren.appmakerstorenative.gadgets.dogpal.PostType
import com.lannoren.appmakerstorenative.gadgets.dogpal.model.NewsfeedItem
import kotlinx.android.synthetic.main.fragment_gadget_newsfeed_feed.*

class SocialfeedMainFragment : BaseRealmGadgetFragment() {

    // Scoped to this fragment through ViewModelProviders.of(this) in onCreate, so it already
    // exists when onViewCreated, the menu handlers and the adapter callbacks use it.
    private lateinit var mNewsfeedViewModel: NewsfeedFeedViewModel
    private lateinit var mAdapter: NewsfeedFeedAdapter
    // Every reloadFeed call passes this value, so reloads keep the active filter; onViewCreated
    // overwrites the initial value.
    private var mPostType: PostType = PostType.ALL_POSTS
    // When true, the feed is fixed to MY_POSTS and the switch-type menu item is not made visible.
    private var mShowMyPosts = false

    companion object {
        const val ARG_SHOW_MY_POSTS = "arg_show_my_posts"

        /**
         * Arguments should come from here, because extractArgs dereferences them with !!.
         */
        fun newInstance(showMyPosts: Boolean, gadgetId: Long): SocialfeedMainFragment {
            val fragment = SocialfeedMainFragment()
            val args = Bundle()
            args.putBoolean(ARG_SHOW_MY_POSTS, showMyPosts)
            args.putLong("gadget_id", gadgetId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        extractArgs()
        mNewsfeedViewModel = ViewModelProviders.of(this).get(NewsfeedFeedViewModel::class.java)
    }

    private fun extractArgs() {
        // Throws if the fragment has no arguments. A missing key reads as false, which gives the
        // all-posts feed.
        mShowMyPosts = arguments!!.getBoolean(ARG_SHOW_MY_POSTS)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_gadget_newsfeed_feed, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The login screen is started, but setup still continues below, so the feed is requested
        // either way.
        if (!UserToken.isAuthorized()) {
            ShowUserActivity.startWithLogin(this)
        }

        // Must run before the observer is registered, because the observer calls
        // mAdapter.submitList and an unset lateinit would throw. The returned adapter is ignored.
        initAdapter()

        mPostType = if (mShowMyPosts) {
            PostType.MY_POSTS
        } else {
            PostType.ALL_POSTS
        }

        mNewsfeedViewModel.getFeedLiveData(gadgetId, mPostType).observe(this, Observer { result ->
            when (result?.status) {
                ViewModelStatus.SUCCESS -> {
                    stopProgress(false)
                    mAdapter.submitList(result.result)
                }
                ViewModelStatus.EMPTY_DATA -> {
                    // A null list clears any previously shown items before progress stops.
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
    }

    private fun initAdapter(): NewsfeedFeedAdapter {
        // rvFeed is read through the synthetic view accessor, so this only works after the layout
        // is inflated.
        rvFeed.layoutManager = LinearLayoutManager(activity)
        mAdapter = NewsfeedFeedAdapter(requireContext(), lifecycle, mShowMyPosts)
        mAdapter.activity = activity
        // Each callback receives the NewsfeedItem from the adapter. A like goes to the view model,
        // while comments and edits open other fragments.
        mAdapter.likeUnit = {
            mNewsfeedViewModel.toggleLike(gadgetId, it)
        }
        mAdapter.commentUnit = {
            NewsfeedCommentsFragment.startForResult(this, gadgetId, it)
        }
        mAdapter.editUnit = { newsfeedItem: NewsfeedItem ->
            NewsfeedCreatePostFragment.start(this, gadgetId, newsfeedItem)
        }
        rvFeed.adapter = mAdapter
        return mAdapter
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.newsfeed_main_menu, menu)
        // When showing own posts, the switch item keeps whatever visibility the menu resource
        // gives it.
        if (!mShowMyPosts) {
            menu.findItem(R.id.menu_item_switch_type)?.isVisible = true
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_item_add_post -> {
                createPost()
                return true
            }
            R.id.menu_item_switch_type -> {
                // Toggles between two modes. For example, ALL_POSTS becomes FOLLOW_POSTS with the
                // people icon, and any other value becomes ALL_POSTS with the world icon.
                mPostType = if (mPostType == PostType.ALL_POSTS) {
                    item.icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_ams_people)
                    PostType.FOLLOW_POSTS
                } else {
                    item.icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_ams_world)
                    PostType.ALL_POSTS
                }

                // Only the switch to FOLLOW_POSTS also opens the following list as a child
                // fragment. The reload below runs in both directions.
                if (mPostType == PostType.FOLLOW_POSTS) {
                    openChildFragment(NewsfeedFollowingFragment.newInstance(gadgetId, false), false)
                }

                mNewsfeedViewModel.reloadFeed(gadgetId, mPostType)
            }
        }

        // The switch-type branch does not return early, so it reaches this line and returns
        // whatever the superclass reports. Add-post returns true directly.
        return super.onOptionsItemSelected(item)
    }

    private fun createPost() {
        NewsfeedCreatePostFragment.start(this, gadgetId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or other result codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            // 1: reload the whole feed, 2: refresh the comments of a single item
            when (requestCode) {
                1 -> {
                    mNewsfeedViewModel.reloadFeed(gadgetId, mPostType)
                }
                2 -> {
                    // If data is null or has no item under this key, no update happens.
                    val newsfeedItem = data?.getParcelableExtra<NewsfeedItem>("arg_newsfeed_item")
                    newsfeedItem?.let { mAdapter.onItemCommentsUpdated(it) }
                }
            }
        }
    }
}
