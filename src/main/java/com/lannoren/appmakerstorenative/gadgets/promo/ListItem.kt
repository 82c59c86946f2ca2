/*
 * Pairs a take-away item, which may be null, with a promo gadget as one list entry.
 */
package com.lannoren.appmakerstorenative.gadgets.promo

import com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem
import com.lannoren.appmakerstorenative.data.realm.PromoGadget

class ListItem(var promoItem: RealmTakeAwayItem?, var gadget: PromoGadget)
