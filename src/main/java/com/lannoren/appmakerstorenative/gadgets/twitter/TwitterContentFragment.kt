/*
 * Shows tweets for one screen name, drawing them only from Realm. An async query with a change
 * listener feeds cached TwitterResponse rows to the adapter. In parallel, a network request
 * fetches fresh tweets and swaps them into Realm in a transaction, and that write fires the same
 * listener. Progress starts before both, and the listener is removed in onDestroyView.
 */
package com.lannoren.appmakerstorenative.gadgets.twitter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.entity.ErrorResponse
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener
import com.lannoren.appmakerstorenative.data.network.request.TwitterRequest
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment
import com.lannoren.appmakerstorenative.gadgets.twitter.realm.TwitterResponse
import com.lannoren.appmakerstorenative.gadgets.twitter.realm.TwitterResponse.TwitterResponseList
import com.lannoren.appmakerstorenative.utils.IntentUtils
import com.lannoren.appmakerstorenative.view.ActionBarUtils
import com.lannoren.appmakerstorenative.view.ThemedButton
import io.realm.Realm
import io.realm.RealmResults

class TwitterContentFragment : BaseRealmGadgetFragment() {

    /**
     * Live query results for the current screen name. They stay null until setAdapterData runs and
     * are shared by the listener, the failure handler and the delete step.
     */
    private var mResponsesResults: RealmResults<TwitterResponse>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.fragment_gadget_twitter_content, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        arguments?.let {
            // Without a screen name, nothing is set up: no title, no button, no query and no
            // fetch.
            val screenName = it.getString(ARG_SCREEN_NAME) ?: return@let

            ActionBarUtils.setTitle(activity, screenName)

            requireView().findViewById<ThemedButton>(R.id.btnGoToBrowser)
                    .setOnClickListener {
                        openInBrowser(screenName)
                    }

            // Progress starts before the query and the fetch, so the listener or a request
            // callback can stop it, whichever comes first.
            startProgress()
            setAdapterData(screenName)
            fetchTwits(screenName)
        }
    }

    private fun openInBrowser(screenName: String) {
        val url = HTTPS_TWITTER_COM + screenName

        IntentUtils.openLink(activity, url)
    }

    private fun setAdapterData(screenName: String) {
        // findAllAsync returns an empty, not yet loaded result at once. The adapter is built on
        // it, and rows arrive later through the change listener.
        mResponsesResults = realm.where(TwitterResponse::class.java)
                .equalTo("user.screenName", screenName)
                .findAllAsync()

        val adapter = TwitterContentFragmentAdapter(activity!!, mResponsesResults!!)

        mResponsesResults?.addChangeListener { responses ->
            if (!responses.isEmpty()) stopProgress(false)

            adapter.notifyDataSetChanged()
        }

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)

        recyclerView.layoutManager = LinearLayoutManager(activity!!)
        recyclerView.adapter = adapter
    }

    private fun fetchTwits(screenName: String) {
        spiceManager.execute(TwitterRequest(screenName), object : BaseErrorRequestListener<TwitterResponseList>(activity) {
            override fun onRequestSuccess(twitterResponses: TwitterResponseList?) {
                twitterResponses?.let {
                    // The flag is whether the reply held no tweets, for example an empty list
                    // gives stopProgress(true).
                    stopProgress(twitterResponses.isEmpty())
                    updateTwitsInRealm(it)
                }
            }

            override fun onRequestFailure(statusCode: Int, errorResponse: ErrorResponse) {
                // The flag is true for null results, because null != false, and also when the
                // cache is empty. It is false only when cached tweets exist.
                stopProgress(mResponsesResults?.isEmpty() != false)
            }
        })
    }

    private fun updateTwitsInRealm(twitterResponses: TwitterResponseList) {
        realm.executeTransaction(Realm.Transaction { realm ->
            mResponsesResults?.deleteAllFromRealm()
            realm.insertOrUpdate(twitterResponses)
        })
    }

    override fun onDestroyView() {
        // Removing the listener stops later Realm changes from notifying an adapter whose view is
        // gone.
        mResponsesResults?.removeAllChangeListeners()
        super.onDestroyView()
    }

    companion object {

        const val ARG_SCREEN_NAME = "arg_screen_name"
        const val HTTPS_TWITTER_COM: String = "https://twitter.com/"

        fun newInstance(screenName: String): TwitterContentFragment {
            val args = Bundle()
            // The screen name goes into the arguments, and onActivityCreated reads it back under
            // ARG_SCREEN_NAME.
            args.putString(ARG_SCREEN_NAME, screenName)
            val fragment = TwitterContentFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
