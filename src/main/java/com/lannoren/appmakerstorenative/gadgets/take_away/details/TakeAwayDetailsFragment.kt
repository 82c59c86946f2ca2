/*
 * Shows one product. It comes from the ARG_PRODUCT argument, or else it is fetched by gadgetId and
 * parentId. showItem stores the product in mItem and fills every view from it; add-to-cart and the
 * previous and next buttons read mItem. Previous and next fetch the neighbouring product and show
 * it in this same fragment. Adding to the cart sends one request; when the server accepts at least
 * one item, a second request reloads the cart and hands it to CartController. Each callback checks
 * isAdded or the view first, because responses can arrive after the fragment has left.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.details

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView

import com.bumptech.glide.Glide
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.entity.TakeAwayAddToCartEntity
import com.lannoren.appmakerstorenative.data.entity.TakeAwayAddToCartResponse
import com.lannoren.appmakerstorenative.data.entity.TakeAwayOrder
import com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem
import com.lannoren.appmakerstorenative.data.network.RequestListener
import com.lannoren.appmakerstorenative.data.network.request.TakeAwayAddToCartRequest
import com.lannoren.appmakerstorenative.data.network.request.TakeAwayItemRequest
import com.lannoren.appmakerstorenative.data.network.request.TakeAwayNextItemRequest
import com.lannoren.appmakerstorenative.data.network.request.TakeAwayShowCartItemsRequest
import com.lannoren.appmakerstorenative.data.realm.TakeAwayPrice
import com.lannoren.appmakerstorenative.gadgets.take_away.TakeAwayBaseFragment
import com.lannoren.appmakerstorenative.gadgets.take_away.TakeAwayMainFragment
import com.lannoren.appmakerstorenative.gadgets.take_away.activity.AutoScrollPositionsHolder
import com.lannoren.appmakerstorenative.gadgets.take_away.process_order.PricesSpinnerAdapter
import com.lannoren.appmakerstorenative.managers.CartController
import com.lannoren.appmakerstorenative.utils.Toaster
import com.lannoren.appmakerstorenative.view.ActionBarUtils
import com.lannoren.appmakerstorenative.view.CustomWebView

/**
 * A product's page: its photo, prices (or priced sizes), description, add to cart, and the previous and next products.
 */
class TakeAwayDetailsFragment : TakeAwayBaseFragment() {

    /**
     * Null until the first showItem, so the buttons do nothing while the product is loading.
     */
    private var mItem: RealmTakeAwayItem? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_take_away_details, container, false)
        view.findViewById<View>(R.id.btnAddToCart).setOnClickListener { addToCart() }
        view.findViewById<View>(R.id.btnNext).setOnClickListener { openNeighbor(true) }
        view.findViewById<View>(R.id.btnPrev).setOnClickListener { openNeighbor(false) }
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val item = arguments?.getParcelable<RealmTakeAwayItem>(TakeAwayMainFragment.ARG_PRODUCT)
        // A product passed as an argument is shown without any network request.
        if (item != null) {
            showItem(item)
        } else {
            startProgress()
            spiceManager.execute(TakeAwayItemRequest(gadgetId, parentId), object : RequestListener<RealmTakeAwayItem> {
                override fun onRequestSuccess(result: RealmTakeAwayItem?) {
                    stopProgress(result == null)
                    result?.let { showItem(it) }
                }

                override fun onRequestFailure(throwable: Throwable) {
                    stopProgress(true)
                    showError(throwable)
                }
            })
        }
    }

    private fun showItem(item: RealmTakeAwayItem) {
        // If the view is already gone, the method returns before touching mItem or any view.
        val view = view ?: return
        mItem = item
        ActionBarUtils.setTitle(activity, item.name)
        view.findViewById<TextView>(R.id.tvTitle).text = item.name
        // Both arrows are shown again for each product, because a failed neighbour request hides
        // one of them.
        view.findViewById<View>(R.id.btnNext).visibility = View.VISIBLE
        view.findViewById<View>(R.id.btnPrev).visibility = View.VISIBLE

        val ivPhoto = view.findViewById<ImageView>(R.id.ivPhoto)
        if (TextUtils.isEmpty(item.largePhoto)) {
            ivPhoto.visibility = View.GONE
        } else {
            ivPhoto.visibility = View.VISIBLE
            Glide.with(this).load(item.largePhoto).thumbnail(Glide.with(this).load(item.smallPhoto)).into(ivPhoto)
        }

        val spPrices = view.findViewById<Spinner>(R.id.spPrices)
        val tvPrice = view.findViewById<TextView>(R.id.tvPrice)
        val hasSizes = !item.pricedSizes.isNullOrEmpty()
        // Priced sizes get a spinner of prices, and a single price gets tvPrice; prices hidden by
        // the shop hide both.
        spPrices.visibility = if (hasSizes && !isHidePrices) View.VISIBLE else View.GONE
        if (hasSizes) spPrices.adapter = PricesSpinnerAdapter(resources, item, currency)
        // A zero price is shown only when the item asks for it. The text is set even while the
        // view is hidden.
        tvPrice.visibility = if (!hasSizes && !isHidePrices && (item.price > 0 || item.isShowPriceIfZero)) View.VISIBLE else View.GONE
        // With a discount the text reads "<price> <currency> (<initial-price label> <initial
        // price> <currency>)"; without one, only the price and currency.
        tvPrice.text = if (item.discount > 0) "${item.formattedPrice} $currency (${getString(R.string.take_away_initial_price)} ${item.formattedInitialPrice} $currency)"
        else "${item.formattedPrice} $currency"

        val description = item.description
        val webView = view.findViewById<CustomWebView>(R.id.webViewDescription)
        webView.visibility = if (TextUtils.isEmpty(description)) View.GONE else View.VISIBLE
        if (!TextUtils.isEmpty(description)) webView.loadData(description)

        // Unlimited stock, or a positive remaining quantity, counts as in stock.
        val inStock = item.isRemainingQuantityNotLimited || item.remainingQuantityForCalculations > 0
        val btnAddToCart = view.findViewById<View>(R.id.btnAddToCart)
        // Adding needs something to pay for (a positive price, priced sizes, or a shop that allows
        // zero prices), stock, and a product that is not a subscription.
        btnAddToCart.visibility = if ((allowPurchaseWithZeroPrice || item.price > 0 || hasSizes) && inStock && !item.isIs_subscription) View.VISIBLE else View.GONE
    }

    private fun addToCart() {
        val item = mItem ?: return
        val entity = TakeAwayAddToCartEntity()
        entity.item.productId = item.id
        // Starts at the base quantity, or 1, which is the same minimum the cart's minus button
        // keeps.
        entity.item.quantity = item.baseQty ?: 1
        if (!item.pricedSizes.isNullOrEmpty()) {
            // The spinner keeps its adapter and selection even when hidden by isHidePrices, so the
            // default size is used then.
            val size = view?.findViewById<Spinner>(R.id.spPrices)?.selectedItem as TakeAwayPrice
            entity.item.pricedSizeId = size.`realmGet$id`()
        }
        // If singleThreadSpiceManager is null, no request is sent and nothing is shown.
        singleThreadSpiceManager?.execute(TakeAwayAddToCartRequest(gadgetId, entity), object : RequestListener<TakeAwayAddToCartResponse> {
            override fun onRequestSuccess(result: TakeAwayAddToCartResponse?) {
                if (!isAdded || result == null) return
                // A reply that added nothing means the product cannot be bought now, so an error
                // is shown and the cart is not reloaded.
                if (result.itemsAdded == 0) {
                    showError(R.string.take_away_product_not_available_msg)
                    return
                }
                Toaster.showShort(activity, R.string.take_away_added_to_cart)
                // The cart is reloaded so the local cart, and anything built on it, includes the
                // new item.
                updateCart()
            }

            override fun onRequestFailure(throwable: Throwable) {
                if (isAdded) showError(throwable)
            }
        })
    }

    private fun updateCart() {
        singleThreadSpiceManager?.execute(TakeAwayShowCartItemsRequest(gadgetId), object : RequestListener<TakeAwayOrder> {
            override fun onRequestSuccess(result: TakeAwayOrder?) {
                // The result is passed on even if null. Failures are ignored, so the local cart
                // stays as it was until the next reload.
                if (isAdded) CartController.updateCart(result, realm, gadgetId)
            }

            override fun onRequestFailure(throwable: Throwable) {
            }
        })
    }

    private fun openNeighbor(isNext: Boolean) {
        val item = mItem ?: return
        // The server finds the neighbour from the current product's id and the direction.
        spiceManager.execute(TakeAwayNextItemRequest(gadgetId, item.id, isNext), object : RequestListener<RealmTakeAwayItem> {
            override fun onRequestSuccess(result: RealmTakeAwayItem?) {
                if (!isAdded || result == null) return
                // the list scrolls to the last product seen when it is shown again
                AutoScrollPositionsHolder.addCategoryId(result.parentId, result.id)
                showItem(result)
            }

            override fun onRequestFailure(throwable: Throwable) {
                // INVISIBLE keeps the button's space, so the other arrow does not move.
                if (isAdded) view?.findViewById<View>(if (isNext) R.id.btnNext else R.id.btnPrev)?.visibility = View.INVISIBLE
            }
        })
    }

    companion object {
        /**
         * Sets no arguments, so the product is fetched by parentId unless the caller adds
         * ARG_PRODUCT.
         */
        fun newInstance(): TakeAwayDetailsFragment = TakeAwayDetailsFragment()
    }
}
