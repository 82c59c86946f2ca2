/*
 * Loads the user's saved cards and picks the dialog's next step from the result. It shows the list
 * when the result is non-empty. A null or empty result sends the user straight to adding a new
 * card and closes the dialog.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.subscriptiondetails.multi_card_support

import com.lannoren.appmakerstorenative.AMSApplication
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.api.awaitResp
import org.jetbrains.anko.runOnUiThread

class Presenter (val view: Presenter.View) {

    interface View {
        fun loading(showLoader: Boolean)

        fun displayCards(cards: List<Card>)

        fun finish()

        var addNewCardAndProceed: (() -> Unit)?
        var proceedWithCardId: ((String) -> Unit)?
    }

    suspend fun fetchCards() {
        view.loading(true)
        // Awaited in the caller's coroutine, then handed to the UI thread, because the view builds
        // widgets.
        val cardsQuery = AMSApplication.app.apiComponent.subsApi.getUserCards()
        val cards = cardsQuery.awaitResp()
        AMSApplication.app.runOnUiThread {
            if (cards != null && cards.isNotEmpty()) {
                view.displayCards(cards)
            } else {
                // We don't have any saved cards anyway
                view.addNewCardAndProceed?.invoke()
                view.finish()
            }
        }
    }

    fun onCardClick(card: Card) {
        // A card with a null id triggers no callback.
        card.id?.apply {
            view.proceedWithCardId?.invoke(this)
        }
    }
}
