package com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.editsubscription

/** What the subscription screen's field handlers reach: the screen. */
interface SubscriptionDataHandler {
    val fragment: EditSubscriptionFragment
}
