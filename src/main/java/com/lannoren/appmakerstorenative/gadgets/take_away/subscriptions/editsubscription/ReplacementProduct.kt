package com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.editsubscription

import com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem

/** A product of the subscription's group that can replace its product (the server answers take-away items). */
typealias ReplacementProduct = RealmTakeAwayItem
