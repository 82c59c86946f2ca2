/*
 * Lists the ratings carried by an information item and lets the user post a new one. The list
 * starts as a copy of the item's ratings, held in a mutable list that this fragment owns and hands
 * to the adapter. A successful post inserts the server's rating at the top of that list, gives the
 * list to the adapter again and clears the comment box. The rating icon URL comes from the
 * gadget's realm.
 */
package com.lannoren.appmakerstorenative.gadgets.information

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RatingBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.adapters.InfoRatingsAdapter
import com.lannoren.appmakerstorenative.data.gadget_item.RealmInformationItem
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener
import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest
import com.lannoren.appmakerstorenative.data.realm.InfoRating
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment
import com.lannoren.appmakerstorenative.view.ActionBarUtils

/**
 * The ratings of an information item and the form that sends the user's own.
 */
class InfoRatingsListFragment : BaseRealmGadgetFragment() {

    companion object {
        private const val ARG_ITEM = "arg_item"

        fun newInstance(gadgetId: Long, item: RealmInformationItem) = InfoRatingsListFragment().apply {
            arguments = Bundle().apply {
                putLong("gadget_id", gadgetId)
                putParcelable(ARG_ITEM, item)
            }
        }
    }

    private lateinit var item: RealmInformationItem
    private lateinit var adapter: InfoRatingsAdapter
    /**
     * This list is owned here and shared with the adapter through setData; both the setup and
     * posting change it.
     */
    private val ratings = mutableListOf<InfoRating>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_gadget_information_ratings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        item = requireArguments().getParcelable(ARG_ITEM)!!
        ActionBarUtils.setTitle(activity, item.title)
        // The list is cleared first, so a recreated view does not add the item's ratings a second
        // time.
        ratings.clear()
        // If the item has no ratings list, the list stays empty.
        item.ratings?.let { ratings.addAll(it) }
        adapter = InfoRatingsAdapter(activity, RatingBarUtils.getImageUrl(realm, gadgetId))
        adapter.setData(ratings)
        view.findViewById<RecyclerView>(R.id.rvRatings).let {
            it.layoutManager = LinearLayoutManager(activity)
            it.adapter = adapter
        }
        view.findViewById<View>(R.id.btnSendRating).setOnClickListener { sendRating(view) }
    }

    private fun sendRating(view: View) {
        val body = JsonObject().apply {
            add("rating", JsonObject().apply {
                // The bar's float value is truncated: 3.5 stars sends {"rating": {"rate": 3,
                // "comment": "..."}}.
                addProperty("rate", view.findViewById<RatingBar>(R.id.ratingBar).rating.toInt())
                addProperty("comment", view.findViewById<EditText>(R.id.etComment).text.toString())
            })
        }
        val itemId = item.id
        spiceManager.execute(object : BaseRetrofitRequest<InfoRating>() {
            override fun loadDataFromNetwork(): InfoRating? = service?.createRating(gadgetId, itemId, body)
        }, object : BaseErrorRequestListener<InfoRating>(activity) {
            override fun onRequestSuccess(result: InfoRating?) {
                super.onRequestSuccess(result)
                // A null result or a detached fragment changes nothing.
                if (result == null || !isAdded) return
                // Newest first: the posted rating goes in front of the existing ones.
                ratings.add(0, result)
                adapter.setData(ratings)
                // Only the comment is reset; the bar keeps its stars.
                view.findViewById<EditText>(R.id.etComment).setText("")
            }
        })
    }
}
