package com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.subscriptiondetails

// Creates the subscription when the flag is set, otherwise asks the view for a new Stripe token.
internal class TakeAwaySubsDetailsPresenterOnContinuePressedClosure(private val presenter: TakeAwaySubsDetailsPresenter) :
	(Boolean) -> Unit {
	/**
	 * The view is read when invoked, so with no view attached a false result does nothing.
	 */
	override fun invoke(success: Boolean) {
		if (success) presenter.startCreatingSubscription()
		else presenter.view?.retrieveStripeToken()
	}
}
