/*
 * Drives the take-away gadget screen. On attach it watches the local cart so the bottom-bar badge
 * follows the item count. When the view is ready it loads the gadget record and requests tab
 * items. Once the main fragment loads it pulls the server cart into Realm. The cart listener
 * registered in attachView is removed in detachView, so these two calls must stay paired.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.activity

import com.lannoren.appmakerstorenative.base.BaseGadgetMvpPresenter
import com.lannoren.appmakerstorenative.data.network.RequestListener
import com.lannoren.appmakerstorenative.data.network.request.TakeAwayShowCartItemsRequest
import com.lannoren.appmakerstorenative.data.network.request.TakeAwayTabsItemsRequest
import com.lannoren.appmakerstorenative.data.entity.TakeAwayOrder
import com.lannoren.appmakerstorenative.data.realm.RealmCart
import com.lannoren.appmakerstorenative.data.realm.RealmGadget
import com.lannoren.appmakerstorenative.data.realm.TakeAwayTabsGadgetItems
import com.lannoren.appmakerstorenative.managers.CartController

import io.realm.Realm
import io.realm.RealmChangeListener
import io.realm.RealmResults

class TakeAwayActivityPresenter : BaseGadgetMvpPresenter<TakeAwayActivityView>(), TakeAwayActivityMvpPresenter {

    override fun attachView(mvpView: TakeAwayActivityView) {
        super.attachView(mvpView)
        // Runs after super.attachView because the listener setup reads the view's realmInstance.
        initCartListener()
    }

    override fun viewIsReady() {
        checkBottomBarSettings()
        fetchTabsItems()
    }

    private fun fetchTabsItems() {
        view?.spiceManager?.execute(TakeAwayTabsItemsRequest(gadgetId), object : RequestListener<TakeAwayTabsGadgetItems> {
            override fun onRequestSuccess(takeAwayTabsGadgetItems: TakeAwayTabsGadgetItems?) {
                takeAwayTabsGadgetItems?.let {
                    // Items are stored in the shared TabsHolder.tabsMap under this gadget id
                    // before populateTabsItems is called, so the view can read them from there. A
                    // null result or a failure leaves the tabs unpopulated.
                    TabsHolder.tabsMap[gadgetId] = takeAwayTabsGadgetItems
                    view?.populateTabsItems()
                }
            }

            override fun onRequestFailure(throwable: Throwable) {
            }
        })
    }

    private fun checkBottomBarSettings() {
        val realmInstance = view?.realmInstance
        realmInstance?.let {
            // Takes the first RealmGadget whose id matches. With no realm or no match, initGadget
            // is not called.
            val gadget = realmInstance.where(RealmGadget::class.java).equalTo("id", gadgetId).findFirst()
            gadget?.let {
                view?.initGadget(gadget)
            }
        }
    }

    override fun onMainFragmentLoaded() {
        view?.let {
            fetchCart(it.realmInstance, it.gadgetId)
        }

    }

    //region Operating with cart
    private var mCartResults: RealmResults<RealmCart>? = null
    /**
     * Fires on each change to the RealmCart results and recomputes the badge from
     * CartController.getTotalCount for this gadget only.
     */
    private val mCartListener = RealmChangeListener<RealmResults<RealmCart>> {
        view?.realmInstance?.let {
            view?.updateBottomBarBadge(CartController.getTotalCount(it, gadgetId))
        }
    }

    private fun initCartListener() {
        // Queries all RealmCart rows, unfiltered; filtering by gadget happens in getTotalCount.
        mCartResults = view?.realmInstance?.where<RealmCart>(RealmCart::class.java)?.findAll()
        mCartResults?.addChangeListener(mCartListener)
        // Calling the listener once here sets the badge immediately instead of waiting for the
        // first cart change.
        mCartListener.onChange(mCartResults!!)
    }

    private fun fetchCart(realm: Realm?, gadgetId: Long) {
        view?.singleThreadSpiceManager?.execute(TakeAwayShowCartItemsRequest(gadgetId),
                object : RequestListener<TakeAwayOrder> {
                    override fun onRequestSuccess(takeAwayOrder: TakeAwayOrder?) {
                        // The server order is handed to CartController with the realm captured at
                        // call time. If it changes RealmCart rows, mCartListener refreshes the
                        // badge.
                        CartController.updateCart(takeAwayOrder, realm, gadgetId)
                    }

                    override fun onRequestFailure(throwable: Throwable) {
                    }
                })
    }

    override fun detachView() {
        // Listeners are removed before super.detachView, while this presenter still holds the
        // results.
        mCartResults?.removeAllChangeListeners()
        super.detachView()
    }
    //endregion
}
