/*
 * Shows an AdMob interstitial before a caller's action. adjustAdmob reads the first stored
 * RealmAdmobItem, initializes MobileAds and starts loading the ad, so it must run first; until
 * then every action runs at once. A count of skipped actions decides when to show the ad, and
 * saveState/restoreState keep that count across a Bundle.
 */
package com.lannoren.appmakerstorenative.managers

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import com.lannoren.appmakerstorenative.data.gadget_item.RealmAdmobItem
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import io.realm.Realm

class AdmobInterstitialManager {

    private var interstitialAd: InterstitialAd? = null

    private var missedAdCount: Int = 0

    /**
     * Does nothing when no RealmAdmobItem exists or either id is empty, so interstitialAd stays
     * null.
     */
    fun adjustAdmob(realm: Realm, activity: Activity) {
        realm.where(RealmAdmobItem::class.java).findFirst()?.run admobItem@{
            if (!TextUtils.isEmpty(mainAdUnitId) && !TextUtils.isEmpty(appId)) {
                MobileAds.initialize(activity.applicationContext, appId!!.trim())

                interstitialAd = InterstitialAd(activity).apply {
                    adUnitId = this@admobItem.mainAdUnitId!!.trim()
                    reloadAd(this)
                }
            }
        }
    }

    private fun reloadAd(ad: InterstitialAd) {
        ad.loadAd(AdRequest.Builder().build())
    }

    fun showAdAndExecuteUnit(unit: () -> Unit) {
        interstitialAd?.run ad@{
            // With the threshold at 0 this is always true, so the counter resets on every call and
            // each action tries to show the ad.
            val needToShowAd = missedAdCount >= ACTIONS_COUNT_BEFORE_AD_REPEAT

            if (needToShowAd) {
                missedAdCount = 0
            } else {
                missedAdCount++
            }

            // If the ad has not loaded yet, the action runs immediately.
            if (isLoaded && needToShowAd) {
                // The action waits until the user closes the ad, and then a new ad is requested
                // for the next call.
                adListener = object : AdListener() {
                    override fun onAdClosed() {
                        super.onAdClosed()
                        unit()
                        reloadAd(this@ad)
                    }
                }

                show()
            } else {
                unit()
            }
        } ?: unit()
    }

    fun saveState(state: Bundle) {
        state.putInt(ARG_MISSED_AD_COUNT, missedAdCount)
    }

    fun restoreState(state: Bundle?) {
        // A null Bundle leaves the counter at its current value.
        state?.run {
            missedAdCount = getInt(ARG_MISSED_AD_COUNT)
        }
    }

    companion object {
        const val ARG_MISSED_AD_COUNT = "arg_missed_ad_count"

        const val ACTIONS_COUNT_BEFORE_AD_REPEAT = 0
    }
}
