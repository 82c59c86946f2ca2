package com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.editsubscription

import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.subshistory.Subscription

/** What the subscription screen's buttons reach: the shown subscription and the screen. */
interface ShowSubscriptionDataListener {
    val subscription: Subscription?
    val outer: EditSubscriptionFragment
}
