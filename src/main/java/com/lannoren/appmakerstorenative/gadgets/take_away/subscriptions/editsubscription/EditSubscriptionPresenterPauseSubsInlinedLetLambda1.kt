/*
 * Pauses one subscription through the subscriptions API and suspends until the call finishes. It
 * then has the presenter reload the subscriptions and stop the view's progress indicator.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.editsubscription

import com.lannoren.appmakerstorenative.AMSApplication

import kotlinx.coroutines.CoroutineScope

internal class EditSubscriptionPresenterPauseSubsInlinedLetLambda1(
        private val subscriptionId: String,
        private val presenter: EditSubscriptionPresenter) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // If the awaited call throws, the exception propagates and neither the reload nor
        // stopProgress runs.
        AMSApplication.app.apiComponent.subsApi.pauseSubscription(
                subscriptionId

        ).await()
        presenter.fetchSubs()
        // The view may be null, for example once it has detached, and in that case the progress
        // call is skipped.
        presenter.view?.stopProgress(false)

    }
}
