/*
 * Supports the rating display: finds a gadget's rating image, turns a list of ratings into a
 * whole-number average and checks whether the current user has rated an item. Each function reads
 * only Realm or its argument and keeps no state.
 */
package com.lannoren.appmakerstorenative.gadgets.information

import com.lannoren.appmakerstorenative.data.gadget_item.RealmInformationItem
import com.lannoren.appmakerstorenative.data.realm.InfoRating
import com.lannoren.appmakerstorenative.data.realm.RatedInfoItem
import com.lannoren.appmakerstorenative.data.realm.RealmAppStatus
import com.lannoren.appmakerstorenative.data.realm.RealmGadget
import com.lannoren.appmakerstorenative.data.user_realm.RealmUser
import com.lannoren.appmakerstorenative.data.user_realm.UserToken
import io.realm.Realm
import kotlin.math.max
import kotlin.math.roundToInt

object RatingBarUtils {
    fun getImageUrl(realm: Realm, gadgetId: Long): String? {
        return realm.where(RealmGadget::class.java).equalTo("id", gadgetId).findFirst()?.ratingImage
    }

    /**
     * Never returns less than 1. Null or empty input gives 1; rates 2, 3, 3 give 8/3 ≈ 2.67, which
     * rounds to 3; rates 0, 0 give 0, which is raised to 1.
     */
    fun getAverageRating(ratings: List<InfoRating>?): Int {
        if (ratings == null || ratings.isEmpty()) {
            return 1
        }
        var total = 0
        for (rating in ratings) {
            total += rating.rate
        }
        return max((total.toFloat() / ratings.size).roundToInt(), 1)
    }

    /**
     * Returns false unless protection is on, a token is authorized and a user exists; then it
     * checks the user's RatedInfoItem record first and the item's own ratings second.
     */
    fun isItemRated(realm: Realm, itemId: Long): Boolean {
        if (RealmAppStatus.getInstance().isProtection && UserToken.isAuthorized()) {
            val user = RealmUser.getUser() ?: return false
            val userId = user.id
            //If the item is among the user's rated item ids
            if (realm.where(RatedInfoItem::class.java).equalTo("userId", userId).equalTo("ratedItemsIds.value", itemId).findFirst() != null) {
                return true
            }
            //If item resource contains a rate of this user
            return realm.where(RealmInformationItem::class.java).equalTo("id", itemId).equalTo("ratings.userId", userId).findFirst() != null
        }
        return false
    }
}
