/*
 * Builds one RecyclerView list out of an optional header row for the promo gadget and a flat list
 * of ListItems, where an item without a product stands for a shop's title row. The three loaders
 * replace mItems and decide whether shop title rows and their buttons appear. addListData appends
 * search pages and inserts a title row whenever the shop changes. Positions are shifted by the
 * header count before indexing mItems. A product row's view type is the current display mode,
 * which picks the grid or list layout, and all clicks go to the single listener.
 */
package com.lannoren.appmakerstorenative.gadgets.promo

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.gadget_item.RealmPromoItem
import com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem
import com.lannoren.appmakerstorenative.data.realm.PromoGadget
import com.lannoren.appmakerstorenative.gadgets.take_away.main.HeaderViewHolder
import com.lannoren.appmakerstorenative.gadgets.take_away.main.ViewHolder
import com.lannoren.appmakerstorenative.gadgets.take_away.main.ViewModeController
import com.lannoren.appmakerstorenative.managers.CartController

import io.realm.Realm

/**
 * The promo lists: the promo gadget's header, then per shop its title row ("Cart", "More") and its products;
 * limited to [LIMIT_ITEMS] products a shop unless one shop is shown. Rows are [ListItem]s: no product = the shop's title row.
 */
class PromoFragmentAdapter(private val mContext: Activity,
                           private val mRealm: Realm,
                           private val mGadgetId: Long) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mListener: OnItemClickListener? = null
    private var mHeaderViewItem: RealmPromoItem? = null
    private var mItems: MutableList<ListItem> = ArrayList()
    /**
     * This value is returned as the view type of product rows, so VIEW_TYPE_HEADER and
     * VIEW_TYPE_GROUP_HEADER must differ from every mode value.
     */
    private var mCurrentMode = ViewModeController.VIEW_TYPE_LIST
    private var mShowGroupButtons = true

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        mListener = listener
    }

    fun setHeaderViewItem(item: RealmPromoItem?) {
        mHeaderViewItem = item
        notifyDataSetChanged()
    }

    fun setCurrentMode(mode: Int) {
        mCurrentMode = mode
        notifyDataSetChanged()
    }

    /** Every shop, each with its first products. */
    fun setData(gadgets: List<PromoGadget>?) {
        mShowGroupButtons = true
        mItems = ArrayList()
        gadgets?.forEach { gadget ->
            mItems.add(ListItem(null, gadget))
            // For example, shop A with 6 products and shop B with 2 give the rows A-title, A1–A4,
            // B-title, B1, B2; with a header set, the item count is 1 + 8 = 9.
            gadget.items.take(LIMIT_ITEMS).forEach { mItems.add(ListItem(it, gadget)) }
        }
        notifyDataSetChanged()
    }

    /** All the products of one shop. */
    fun setData(gadgets: List<PromoGadget>?, filterGadgetId: Long) {
        // Single-shop view: the header is dropped and no shop title rows are added, so every row
        // is a product.
        mShowGroupButtons = false
        mHeaderViewItem = null
        mItems = ArrayList()
        // An id that matches no shop leaves the list empty.
        gadgets?.filter { it.id == filterGadgetId }?.forEach { gadget ->
            gadget.items.forEach { mItems.add(ListItem(it, gadget)) }
        }
        notifyDataSetChanged()
    }

    /** Search results: products of any shop, under their shop's title row. */
    fun setListData(items: List<ListItem>) {
        mShowGroupButtons = true
        mHeaderViewItem = null
        mItems = ArrayList()
        addListData(items)
    }

    fun addListData(items: List<ListItem>) {
        for (item in items) {
            // Only the last row is compared, so a page with shops A, B, A yields three title rows.
            // The first item always gets a title row, since an empty list gives null here. A page
            // that continues the previous page's last shop adds no new title.
            if (mItems.lastOrNull()?.gadget?.id != item.gadget.id) {
                mItems.add(ListItem(null, item.gadget))
            }
            mItems.add(item)
        }
        notifyDataSetChanged()
    }

    private fun headersCount() = if (mHeaderViewItem != null) 1 else 0

    /**
     * Turns an adapter position into an mItems index; with a header, position 1 is mItems[0]. It
     * is valid only for positions at or past the header count.
     */
    private fun getItem(position: Int) = mItems[position - headersCount()]

    override fun getItemCount() = mItems.size + headersCount()

    override fun getItemViewType(position: Int): Int = when {
        position < headersCount() -> VIEW_TYPE_HEADER
        getItem(position).promoItem == null -> VIEW_TYPE_GROUP_HEADER
        else -> mCurrentMode
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(mContext)
        return when (viewType) {
            VIEW_TYPE_HEADER -> HeaderViewHolder(inflater.inflate(R.layout.fragment_gadget_take_away_list_header, parent, false))
            VIEW_TYPE_GROUP_HEADER -> GroupViewHolder(inflater.inflate(R.layout.fragment_gadget_promo_group_header, parent, false))
            ViewModeController.VIEW_TYPE_GRID -> ViewHolder(inflater.inflate(R.layout.fragment_gadget_take_away_grid_item, parent, false))
            else -> ViewHolder(inflater.inflate(R.layout.fragment_gadget_take_away_item, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches by holder class, which follows the view type chosen in getItemViewType.
        when (holder) {
            is HeaderViewHolder -> bindHeader(holder)
            is GroupViewHolder -> bindGroup(holder, getItem(position).gadget)
            is ViewHolder -> bindProduct(holder, getItem(position))
        }
    }

    private fun bindHeader(holder: HeaderViewHolder) {
        val item = mHeaderViewItem ?: return
        val photo = item.largePhoto
        holder.ivPicture.visibility = if (TextUtils.isEmpty(photo)) View.GONE else View.VISIBLE
        if (!TextUtils.isEmpty(photo)) {
            Glide.with(mContext).load(photo).into(holder.ivPicture)
        }
        holder.webViewDescription.loadData(item.description ?: "")
    }

    private fun bindGroup(holder: GroupViewHolder, gadget: PromoGadget) {
        holder.tvTitle.text = gadget.title
        val visibility = if (mShowGroupButtons) View.VISIBLE else View.GONE
        holder.tvMore.visibility = visibility
        holder.tvCart.visibility = visibility
        holder.tvMore.setOnClickListener { mListener?.onMoreClicked(gadget) }
        holder.tvCart.setOnClickListener { mListener?.onCartClicked(gadget) }
    }

    private fun bindProduct(holder: ViewHolder, listItem: ListItem) {
        // Product holders are only created for rows that have a product, so promoItem is non-null
        // here.
        val item = listItem.promoItem!!
        val gadget = listItem.gadget
        // The shared take-away item layout has fields this list does not use; they are hidden on
        // every bind because holders are reused.
        listOf(holder.tvStatus, holder.tvBarcode1, holder.tvBaseQty, holder.tvPiecesInPack, holder.tvPiecesInPackLabel,
                holder.tvQuantity, holder.tvQuantityLabel, holder.tvTotalCountInCart).forEach { it.visibility = View.GONE }
        holder.tvTitle.text = item.name
        holder.tvSubtitle.text = item.getSubtitle()
        val currency = gadget.currencySymbol ?: ""
        holder.tvPrice.text = "${item.getFormattedPrice()} $currency"
        val discount = item.getDiscount()
        holder.tvDiscount.visibility = if (discount > 0) View.VISIBLE else View.GONE
        holder.tvDiscountLabel.visibility = holder.tvDiscount.visibility
        // The text is set even when hidden; a discount of 0 hides both discount views.
        holder.tvDiscount.text = item.getFormattedDiscount() + "%"
        holder.saleBadgeContainer.visibility = View.GONE

        // The cart count is read from Realm at bind time, for this adapter's gadget id and the
        // product's id.
        val count = CartController.getTotalProductCount(mRealm, mGadgetId, item.id)
        holder.tvCountInCart.visibility = if (count > 0) View.VISIBLE else View.GONE
        holder.tvCountInCart.text = count.toString()

        val photo = item.getPhoto()
        holder.imageView.visibility = if (photo == null || TextUtils.isEmpty(photo.large)) View.GONE else View.VISIBLE
        if (photo != null && !TextUtils.isEmpty(photo.large)) {
            Glide.with(mContext).load(photo.large).into(holder.imageView)
        }

        holder.rootContainer.setOnClickListener { mListener?.onItemClicked(item) }
        holder.btnAddToCart.setOnClickListener { mListener?.onAddRemoveItemClicked(gadget, item, true) }
        // count is the value from bind time, so removal acts only if the cart held the product
        // when the row was last bound.
        holder.btnRemoveFromCart.setOnClickListener {
            if (count > 0) {
                mListener?.onAddRemoveItemClicked(gadget, item, false)
            }
        }
    }

    class GroupViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTitle: TextView = view.findViewById(R.id.tvTitle)
        val tvMore: TextView = view.findViewById(R.id.tvMore)
        val tvCart: TextView = view.findViewById(R.id.tvCart)
    }

    companion object {
        const val VIEW_TYPE_HEADER = 10
        const val VIEW_TYPE_GROUP_HEADER = 11
        const val LIMIT_ITEMS = 4
    }
}
