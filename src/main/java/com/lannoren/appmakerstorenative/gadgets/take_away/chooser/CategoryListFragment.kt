/*
 * Shows one paged list of take-away categories, loaded from the network page by page into a
 * CategoriesListAdapter. Both fetchCategories and fetchSubcategories clear the list, raise a
 * generation counter and request the first page. Later pages are requested by the endless scroll
 * listener. Each successful response is appended to the adapter and updates the empty message.
 * Item layout, click listener and selection are passed straight to the adapter, so they only
 * affect rows created or bound after the call.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.chooser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannoren.appmakerstorenative.BaseAppFragment
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem
import com.lannoren.appmakerstorenative.data.network.RequestListener
import com.lannoren.appmakerstorenative.data.network.request.TakeAwayGadgetItemsRequest
import com.lannoren.appmakerstorenative.gadgets.take_away.TakeAwayGadgetItemWrapper
import com.lannoren.appmakerstorenative.utils.EndlessRecyclerViewScrollListener

class CategoryListFragment : BaseAppFragment(){

    private lateinit var categoriesAdapter : CategoriesListAdapter

    private lateinit var rvCategories : RecyclerView
    private lateinit var tvMessage : TextView
    private lateinit var rlProgress: RelativeLayout

    private var categoryId = 0L
    private var gadgetId = 0L
    /**
     * This goes up on every reset. Each request remembers the value it started under, and its
     * success is ignored once the counter has moved on.
     */
    private var requestGeneration = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_gadget_take_away_category_chooser_list, container, false)

        rvCategories = v.findViewById(R.id.rvCategories)
        tvMessage = v.findViewById(R.id.tvMessage)
        rlProgress = v.findViewById(R.id.rlProgress)

        initRecyclerView()

        return v
    }

    fun setLoadingEnabled(enabled : Boolean){
        rlProgress.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    private fun initRecyclerView(){
        // The !! throws if the fragment has no activity. That holds here because onCreateView runs
        // while the fragment is attached.
        categoriesAdapter = CategoriesListAdapter(activity!!)

        rvCategories.adapter = categoriesAdapter
        rvCategories.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
        rvCategories.layoutManager = LinearLayoutManager(activity)
        rvCategories.setOnScrollListener(mCategoriesScrollListener)

        // This has to come after the layout manager is set on the list, or the !! above would fail
        // on null.
        mCategoriesScrollListener.setLayoutManager(rvCategories.layoutManager!!)
    }

    //Data preloading
    private val mCategoriesScrollListener = object : EndlessRecyclerViewScrollListener() {
        override fun onLoadMore(page: Int, totalItemsCount: Int) {
            fetchCategoriesByPage(page)
        }
    }

    private fun initData(gadgetId: Long){
        this.gadgetId = gadgetId
        requestGeneration++

        categoriesAdapter.setData(null)
        mCategoriesScrollListener.init()
    }

    fun fetchCategories(gadgetId: Long){
        initData(gadgetId)
        fetchCategoriesByPage(EndlessRecyclerViewScrollListener.STARTING_PAGE_INDEX)
    }

    fun fetchSubcategories(item: RealmTakeAwayItem?, gadgetId: Long){
        // If item is null, categoryId keeps its previous value, so the reload uses the last chosen
        // category.
        item?.id?.run {
            categoryId = this
        }

        initData(gadgetId)
        // An item that has products of its own is shown as the first row. Since the list is now
        // non-null, the pages fetched next are appended after it.
        if (item != null && item.productsCount > 0) {
            val itemList = ArrayList<RealmTakeAwayItem>(1)
            itemList.add(item)

            categoriesAdapter.setData(itemList)
        }

        fetchCategoriesByPage(EndlessRecyclerViewScrollListener.STARTING_PAGE_INDEX)
    }

    fun fetchCategoriesByPage(page: Int){
        setLoadingEnabled(true)
        val generation = requestGeneration

        spiceManager.execute(
                TakeAwayGadgetItemsRequest(gadgetId, categoryId, page, null, "categories"),
                object: RequestListener<TakeAwayGadgetItemWrapper> {
                    override fun onRequestFailure(throwable: Throwable) {
                        setLoadingEnabled(false)
                    }

                    override fun onRequestSuccess(wrapper: TakeAwayGadgetItemWrapper?) {
                        // Example: subcategories of A are requested under generation 3. Tapping B
                        // raises the counter to 4 before A's page arrives, so A's rows are dropped
                        // instead of being appended to B's list.
                        if (generation != requestGeneration) return
                        setLoadingEnabled(false)

                        if (wrapper != null) {
                            // The listener gets the page total from each response, which it can
                            // use when deciding whether to request more.
                            mCategoriesScrollListener.totalPagesCount = wrapper.totalPagesCount
                            categoriesAdapter.setData(wrapper.items)

                            // The count is taken after appending, so the message appears only when
                            // the whole list is empty, not just this page.
                            if (categoriesAdapter.itemCount == 0) {
                                tvMessage.setText(R.string.error_no_data)
                            }
                            else {
                                tvMessage.text = null
                            }
                        }
                    }

                }
        )
    }

    fun setItemLayout(resId: Int) {
        categoriesAdapter.setItemLayout(resId)
    }

    fun setOnItemClickListener(listener: ((item: RealmTakeAwayItem) -> Unit)?) {
        categoriesAdapter.listener = listener
    }

    fun setSelectionId(itemId: Long) {
        categoriesAdapter.setSelectionId(itemId)
    }

    fun setMessage(resId: Int) {
        tvMessage.setText(resId)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        /**
         * Nullable because findViewById returns null when the item layout has no such view, which
         * lets a layout leave out the count or the icon.
         */
        val tvCount: TextView? = itemView.findViewById(R.id.tvCount)
        val llContainer: LinearLayout = itemView.findViewById(R.id.llContainer)
        val ivIcon: ImageView? = itemView.findViewById(R.id.ivIcon)

    }
}
