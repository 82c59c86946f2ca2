/*
 * Turns the take-away item lists into RecyclerView rows: an optional header, category rows and
 * product rows, each in a list or grid layout chosen by currentMode. The full list is held in
 * mTakeAwayGadgetItems, and the tab lists come from takeAwayTabsGadgetItems. initCurrentData picks
 * one of these lists as mData for the current tab, and every position lookup goes through getItem,
 * which subtracts the header slot. Product rows read the cart count through the getCountInCart
 * lambda. The +/- buttons check stock and per-order limits before passing the change to
 * onItemClickListener.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.main

import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem
import com.lannoren.appmakerstorenative.data.realm.TakeAwayStatus
import com.lannoren.appmakerstorenative.data.realm.TakeAwayTabsGadgetItems
import com.lannoren.appmakerstorenative.gadgets.take_away.main.ViewModeController.Companion.VIEW_TYPE_GRID
import com.lannoren.appmakerstorenative.gadgets.take_away.main.ViewModeController.Companion.VIEW_TYPE_LIST
import com.lannoren.appmakerstorenative.glide_transformations.LogoTransformation
import com.lannoren.appmakerstorenative.utils.AppContentSettings
import com.lannoren.appmakerstorenative.utils.ListUtils
import com.lannoren.appmakerstorenative.utils.Toaster
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import java.util.Locale

/**
 * mCurrency is appended after every shown price. getCountInCart maps an item id to its current
 * quantity in the cart.
 */
class TakeAwayFragmentAdapter (
    private val mContext: Fragment,
    private val mCurrency: String,
    private val getCountInCart: (Long) -> Int
)  : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var onItemClickListener: OnItemClickListener? = null
    /**
     * Holds VIEW_TYPE_LIST or VIEW_TYPE_GRID and is returned as the view type for product rows, so
     * a change needs showTab or another full notify to rebind existing rows.
     */
    var currentMode = 0
    var showCategoryPhoto = false
    /**
     * Supplies the lists for tabs 1 to 3. Assigning it does not refresh mData; showTab or the
     * allTabData setter must run afterwards.
     */
    var takeAwayTabsGadgetItems: TakeAwayTabsGadgetItems? = null
    /**
     * Only chooses which max-quantity error message ButtonClickListener shows.
     */
    var applyFFG = false
    var hideQty = false
    /**
     * The list for the current tab, or null when the tab has no data. All adapter positions below
     * the header map into it.
     */
    private var mData: List<RealmTakeAwayItem>? = null
    private var mTakeAwayGadgetItems: MutableList<RealmTakeAwayItem>? = null
    private var currentTab = 0
    var isHidePrice = false
    var allowPurchaseWithZeroPrice = false
    var headerViewItem: RealmTakeAwayItem? = null

    /**
     * The header takes position 0 only on tab 0 and only while headerViewItem is set. Every
     * position-to-index conversion depends on this value.
     */
    fun getHeadersCount() = if (headerViewItem != null && currentTab == 0) 1 else 0

    var allTabData: List<RealmTakeAwayItem>?
        get() = mTakeAwayGadgetItems
        set(data) {
        // toMutableList copies the incoming list, so addAllTabData can grow it without touching
        // the caller's list.
        mTakeAwayGadgetItems = data?.toMutableList()
        initCurrentData()
        // Other tabs show different lists, so replacing the full list only needs a redraw while
        // tab 0 is visible.
        if (currentTab == 0) {
            notifyDataSetChanged()
        }
    }

    /**
     * Inserts items into the full list and reports only the inserted range, so existing rows keep
     * their views.
     */
    fun addAllTabData(items: List<RealmTakeAwayItem>, addToBeginning: Boolean) {
        val size = items.size
        // Worked out before the insert. When no full list has been set yet, addAll does nothing
        // and no notification is sent.
        val notify = currentTab == 0 && mTakeAwayGadgetItems != null
        if (addToBeginning) {
            mTakeAwayGadgetItems?.addAll(0, items)
            initCurrentData()
            // New items land after the header, so the range starts at the header count rather than
            // 0.
            if (notify) notifyItemRangeInserted(getHeadersCount(), size)
        } else {
            // Read before the insert so it marks where the appended rows begin. For example, with
            // a header and 10 items it is 11, and 5 appended items are reported as positions 11 to
            // 15.
            val itemCount = itemCount
            mTakeAwayGadgetItems?.addAll(items)
            initCurrentData()
            if (notify) notifyItemRangeInserted(itemCount, size)
        }
    }

    /**
     * Warms Glide's cache with the large photo of every item in the full list, skipping items
     * without one. Calling it before allTabData is set would fail on the !! operator.
     */
    private fun preloadImages() {
        for (item in mTakeAwayGadgetItems!!) {
            val imageUrl = item.getLargePhoto()
            if (!TextUtils.isEmpty(imageUrl)) {
                Glide.with(mContext).load(imageUrl).preload()
            }
        }
    }

    fun getAllTabDataCount() = mTakeAwayGadgetItems?.size ?: 0

    /**
     * Category rows follow the list or grid mode with their own types. Product rows use
     * currentMode itself as their type.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position < getHeadersCount()) {
            VIEW_TYPE_HEADER
        } else {
            val realmTakeAwayItem = getItem(position)
            return if (realmTakeAwayItem?.isCategory == true) {
                if (currentMode == VIEW_TYPE_LIST) VIEW_TYPE_LIST_CATEGORY else VIEW_TYPE_GRID_CATEGORY
            } else {
                currentMode
            }
        }
    }

    /**
     * Inflates the layout for each type returned by getItemViewType. Any other type throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        val layoutInflater = LayoutInflater.from(mContext.activity)
        if (viewType == VIEW_TYPE_HEADER) {
            val view = layoutInflater.inflate(R.layout.fragment_gadget_take_away_list_header, parent, false)
            holder = HeaderViewHolder(view)
        } else if (viewType == VIEW_TYPE_GRID) {
            val view = layoutInflater.inflate(R.layout.fragment_gadget_take_away_grid_item, parent, false)
            holder = ViewHolder(view)
        } else if (viewType == VIEW_TYPE_GRID_CATEGORY) {
            val view = layoutInflater.inflate(R.layout.fragment_gadget_take_away_grid_item_category, parent, false)
            holder = CategoryViewHolder(view)
        } else if (viewType == VIEW_TYPE_LIST) {
            val view = layoutInflater.inflate(R.layout.fragment_gadget_take_away_item, parent, false)
            holder = ViewHolder(view)
        } else if (viewType == VIEW_TYPE_LIST_CATEGORY) {
            val view = layoutInflater.inflate(R.layout.fragment_gadget_take_away_item_category, parent, false)
            holder = CategoryViewHolder(view)
        } else {
            throw RuntimeException("Unknown view type")
        }
        return holder
    }

    /**
     * Reads the type again from the position and casts the holder to match the one
     * onCreateViewHolder built for that type.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (val viewType = getItemViewType(position)) {
            VIEW_TYPE_HEADER -> {
                setHeaderView(viewHolder as HeaderViewHolder)
            }
            VIEW_TYPE_LIST, VIEW_TYPE_GRID -> {
                setRecyclerViewItem(viewHolder as ViewHolder, position)
            }
            VIEW_TYPE_LIST_CATEGORY, VIEW_TYPE_GRID_CATEGORY -> {
                setRecyclerViewCategoryItem(viewHolder as CategoryViewHolder, position)
            }
        }
    }

    override fun getItemId(position: Int): Long {
        // The header row has no item, so it reports id 0.
        if (position == 0 && getHeadersCount() == 1) {
            return 0L
        }
        return getItem(position)?.id ?: 0L
    }

    /**
     * Shifts by the header count. With a header on tab 0, adapter position 1 reads mData[0].
     */
    private fun getItem(position: Int) = mData?.get(position - getHeadersCount())

    /**
     * Rows are recycled, so setRecyclerViewItem first hides every optional view here. Each view is
     * then shown again only when this item has data for it.
     */
    private fun initViewHolder(holder: ViewHolder, visibility: Int) {
        holder.run {
            tvPrice.visibility = visibility
            tvStatus.visibility = visibility
            tvPiecesInPack.visibility = visibility
            tvPiecesInPackLabel.visibility = visibility
            tvBarcode1.visibility = visibility
            tvQuantity.visibility = visibility
            tvQuantityLabel.visibility = visibility
            tvDiscount.visibility = visibility
            saleBadgeContainer.visibility = visibility
            tvDiscountLabel.visibility = visibility
            tvSubtitle.visibility = visibility
            tvCountInCart.visibility = visibility
            tvTotalCountInCart.visibility = visibility
            imageView.visibility = visibility
            tvBaseQty.visibility = visibility
        }
    }

    private fun setRecyclerViewCategoryItem(holder: CategoryViewHolder, position: Int) {
        val item = getItem(position)
        item?.let {
            holder.tvTitle.text = it.name
            val subtitle: String? = it.subtitle
            if (!TextUtils.isEmpty(subtitle)) {
                holder.tvSubtitle.visibility = View.VISIBLE
                holder.tvSubtitle.text = subtitle
            } else {
                // INVISIBLE keeps the subtitle's space, so category rows keep the same height.
                holder.tvSubtitle.visibility = View.INVISIBLE
            }

            if (hideQty) {
                holder.tvCount.visibility = View.GONE
            } else {
                holder.tvCount.visibility = View.VISIBLE
                holder.tvCount.text = it.itemsCount.toString()
            }

            loadImage(holder.imageView, it)

            holder.rootContainer.setOnClickListener { _ -> onItemClickListener?.onItemClicked(it) }
        }
    }

    /**
     * Loads the large photo with the small one as a quick thumbnail. With no large photo the image
     * view is removed from the layout.
     */
    private fun loadImage(imageView: ImageView, item: RealmTakeAwayItem) {
        val photo = item.getPhoto()
        if (photo != null && !TextUtils.isEmpty(photo.large)) {
            imageView.visibility = View.VISIBLE
            Glide.with(mContext).load(photo.large)
                    .thumbnail(Glide.with(mContext).load(photo.small))
                    .apply(RequestOptions().dontAnimate())
                    .into(imageView)
        } else {
            imageView.visibility = View.GONE
        }
    }

    private fun setRecyclerViewItem(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        if (item != null) {
            val id = item.id
            initViewHolder(holder, View.GONE)
            holder.tvTitle.text = item.name
            val subtitle: String? = item.getSubtitle()
            if (!TextUtils.isEmpty(subtitle)) {
                holder.tvSubtitle.visibility = View.VISIBLE
                holder.tvSubtitle.text = subtitle
            }

            // Starts as the item's base price. The first priced size overrides it when that size
            // has a price to show.
            var price = item.getPrice()
            val discount = item.getDiscount()
            var strPrice: String? = null
            if (!ListUtils.isEmpty(item.pricedSizes)) {
                val sizePrice = item.pricedSizes.get(0).price

                // A zero size price is shown only when the item asks for zero prices to be shown.
                // Otherwise strPrice stays null.
                if (sizePrice > 0 || item.isShowPriceIfZero) {
                    strPrice = String.format(Locale.getDefault(), "%.2f", sizePrice)
                    price = sizePrice
                }

                if (discount > 0) {
                    // Works back to the price before the discount. For example, a size price of 80
                    // with a 20 discount gives 80 * 100 / 80 = 100, which is stored on the item
                    // for the strikethrough shown later.
                    val initialPrice = sizePrice * 100 / (100 - discount)
                    item.setInitialPrice(initialPrice)
                }
            } else {
                if (price > 0 || item.isShowPriceIfZero) {
                    strPrice = item.getFormattedPrice()
                }
            }

            // Stock passes when it is unlimited or when some of it remains.
            val isOkRemainingQuantity = item.isRemainingQuantityNotLimited || (item.getRemainingQuantityForCalculations() > 0)
            // The +/- buttons appear only for items that can be bought: priced above zero unless
            // zero prices are allowed, in stock, and not a subscription.
            if ((allowPurchaseWithZeroPrice || price > 0) && isOkRemainingQuantity && !item.isIs_subscription) {
                holder.btnAddToCart.visibility = View.VISIBLE
                holder.btnRemoveFromCart.visibility = View.VISIBLE
                holder.btnAddToCart.setOnClickListener(ButtonClickListener(item, true))
                holder.btnRemoveFromCart.setOnClickListener(ButtonClickListener(item, false))

                val baseQty = item.baseQty
                if (baseQty != null && baseQty > 1) {
                    holder.tvBaseQty.visibility = View.VISIBLE
                    holder.tvBaseQty.text = mContext.getString(R.string.minimum_amount_to_order_is_d, baseQty)
                }
            } else {
                holder.btnAddToCart.visibility = View.GONE
                holder.btnRemoveFromCart.visibility = View.GONE
            }

            // When zero-price purchase is allowed, no price text is made visible, and tvPrice
            // stays hidden from initViewHolder.
            if (strPrice != null && !allowPurchaseWithZeroPrice) {
                holder.tvPrice.visibility = View.VISIBLE
                holder.tvPrice.text = "$strPrice $mCurrency"
            } else if (!allowPurchaseWithZeroPrice && isHidePrice && price == 0f) {
                holder.tvPrice.visibility = View.VISIBLE
                holder.tvPrice.text = holder.rootContainer.context.getString(R.string.not_available)
            }

            val status: TakeAwayStatus? = item.getStatus()
            if (status != null) {
                val name = status.name
                if (!TextUtils.isEmpty(name)) {
                    holder.tvStatus.setText(name)
                    holder.tvStatus.visibility = View.VISIBLE
                }
            }

            val barcode1 = item.getBarcode1()
            if (!TextUtils.isEmpty(barcode1)) {
                holder.tvBarcode1.visibility = View.VISIBLE
                holder.tvBarcode1.text = barcode1
            }

            val quantityInPack = item.quantityInPack
            // Shows the pack size when it is above one or the item asks for it even at one.
            if (quantityInPack > 1 || item.isShowPacksForOne) {
                val pattern: String = mContext.getString(R.string.take_away_pieces_in_pack)
                val text: String = String.format(pattern, quantityInPack)
                holder.tvPiecesInPack.text = text
                holder.tvPiecesInPack.visibility = View.VISIBLE
                holder.tvPiecesInPackLabel.visibility = View.VISIBLE
            }

            val countInCart = getCountInCart(id)
            if (countInCart > 0) {
                holder.tvCountInCart.text = countInCart.toString()
                holder.tvCountInCart.visibility = View.VISIBLE
                // The cart count is in packs. The total in pieces is packs times pack size, for
                // example 3 packs of 6 give 18.
                if (item.quantityInPack > 1) {
                    holder.tvTotalCountInCart.visibility = View.VISIBLE
                    holder.tvTotalCountInCart.text = (countInCart * item.quantityInPack).toString()
                }
            }

            if (discount > 0) {
                val strDiscount = item.getFormattedDiscount() + "%"
                // List rows show the discount as a labelled field. Grid rows show it in the sale
                // badge.
                if (currentMode == VIEW_TYPE_LIST) {
                    holder.tvDiscount.visibility = View.VISIBLE
                    holder.tvDiscountLabel.visibility = View.VISIBLE
                    holder.tvDiscount.text = strDiscount
                } else {
                    holder.saleBadgeContainer.visibility = View.VISIBLE
                    holder.tvSaleBadge.text = strDiscount
                }

                // Replaces the plain price text with the current price, then the struck-out price
                // before the discount, then the currency. When the price row was left hidden, this
                // text is set but stays out of view.
                if (strPrice != null) {
                    val formattedInitialPrice = item.formattedInitialPrice
                    val sb = SpannableStringBuilder()
                    sb.append(strPrice)
                    sb.setSpan(ForegroundColorSpan(-0x10000), 0, strPrice.length, 33)
                    sb.append(" ")
                    sb.append(formattedInitialPrice)
                    // The strikethrough covers only the initial price, which is the last text
                    // appended so far.
                    sb.setSpan(StrikethroughSpan(), sb.length - formattedInitialPrice.length, sb.length, 33)
                    sb.append(" ")
                    sb.append(mCurrency)
                    holder.tvPrice.text = sb
                }
            }

            loadImage(holder.imageView, item)

            holder.rootContainer.setOnClickListener { onItemClickListener?.onItemClicked(item) }

            // In list mode with this font, the row height is set to a fixed dimension.
            if (currentMode == VIEW_TYPE_LIST && "Courier New" == AppContentSettings.getInstance().font) {
                val itemView: View = holder.itemView
                itemView.layoutParams.height = mContext.getResources().getDimensionPixelSize(R.dimen.take_away_big_list_item)
            }
        }
    }

    /**
     * A null mData still counts the header slot.
     */
    override fun getItemCount(): Int {
        val data: List<RealmTakeAwayItem>? = mData
        return if (data == null) {
            getHeadersCount()
        } else {
            data.size + getHeadersCount()
        }
    }

    // Header
    private fun setHeaderView(holder: HeaderViewHolder) {
        if (headerViewItem != null) {
            val text: String? = headerViewItem!!.description
            val isDescriptionExist = text != null && !text.isBlank()
            val photo = headerViewItem!!.photo
            val isPhotoExist = photo != null && showCategoryPhoto

            if (!isPhotoExist && !isDescriptionExist) {
                holder.itemView.visibility = View.GONE
            } else {
                holder.itemView.visibility = View.VISIBLE
                if (isPhotoExist) {
                    // Caps the header picture at half the screen height.
                    val maxImageHeight = mContext.resources.displayMetrics.heightPixels / 2
                    holder.ivPicture.maxHeight = maxImageHeight
                    // Loads the tablet-size photo through LogoTransformation, with the large photo
                    // as the thumbnail.
                    Glide.with(mContext).asBitmap().load(photo!!.tablet)
                            .apply(RequestOptions().dontAnimate().transform(LogoTransformation(mContext.activity)))
                            .thumbnail(Glide.with(mContext).asBitmap().load(photo.large))
                            .into(holder.ivPicture)
                }

                if (isDescriptionExist) {
                    holder.webViewDescription.loadData(text!!)
                } else {
                    holder.webViewDescription.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Switching tabs changes both the data source and the header count, so it always does a full
     * redraw.
     */
    fun showTab(tab: Int) {
        currentTab = tab
        initCurrentData()
        notifyDataSetChanged()
    }

    /**
     * Tab 0 is the full list, and tabs 1 to 3 are the newest, hot and discounted lists. Any other
     * tab leaves mData null, so the adapter shows no rows.
     */
    private fun initCurrentData() {
        var data: List<RealmTakeAwayItem>? = null
        when (currentTab) {
            0 -> data = mTakeAwayGadgetItems
            1 -> data = takeAwayTabsGadgetItems?.newestItems
            2 -> data = takeAwayTabsGadgetItems?.hotItems
            3 -> data = takeAwayTabsGadgetItems?.discountedItems
        }
        mData = data
    }

    /**
     * Handles the +/- buttons of a product row. It does nothing while no onItemClickListener is
     * set.
     */
    private inner class ButtonClickListener internal constructor(
            private val item: RealmTakeAwayItem,
            private val isAdd: Boolean
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            onItemClickListener?.let {

                val count = getCountInCart(item.id)

                // Removing an item that is not in the cart is ignored without a message.
                if (!isAdd && count == 0) {
                    return
                }

                // Blocks an add once the cart already holds all the remaining stock, unless stock
                // is unlimited.
                if (isAdd && !item.isRemainingQuantityNotLimited && count >= item.remainingQuantityForCalculations) {
                    Toaster.showShort(mContext.activity, R.string.take_away_such_quantity_is_not_available)
                    return
                }

                val maxQty = item.maxQuantityPerOrderForCalc

                // The per-order limit applies only when maxQuantityPerOrder is set, but it is
                // compared using maxQuantityPerOrderForCalc.
                if (isAdd && item.maxQuantityPerOrder != null && count >= maxQty) {
                    val stringId = if (applyFFG) R.string.error_reached_max_quantity_per_order_ffg else R.string.error_reached_max_quantity_per_order
                    Toaster.showShort(mContext.activity, stringId)
                } else {
                    onItemClickListener?.onAddRemoveItemClicked(item, isAdd)
                }
            }
        }
    }

    /**
     * The category types are fixed here. The list and grid product types come from
     * ViewModeController.
     */
    companion object {
        val VIEW_TYPE_HEADER = 0
        var VIEW_TYPE_LIST_CATEGORY = 5
            private set
        var VIEW_TYPE_GRID_CATEGORY = 4
            private set
    }
}
