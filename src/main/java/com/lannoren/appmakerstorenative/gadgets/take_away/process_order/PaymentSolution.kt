/*
 * Holds a payment method's alias and display name, along with the alias strings used for each
 * payment type. The companion maps an alias to its localized display name and groups the aliases
 * that count as offline payment.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.process_order

import android.content.Context
import com.lannoren.appmakerstorenative.R

class PaymentSolution(var alias: String? = null, var name: String? = null) {
    companion object {
        const val POINTS = "points"
        const val CASH = "cash"
        const val CARD_DELIVERY = "card_delivery"
        const val CARD_PHONE = "card_phone"
        const val INVOICE = "invoice"
        const val STRIPE = "stripe"
        const val PAYPAL = "paypal"
        const val MIDTRANS = "midtrans"
        const val VIPPS = "vipps"
        const val AUTHORIZENET = "authorizenet"

        /**
         * Returns the localized name for a known alias and null for any other string. Matching is
         * exact, so an alias in different casing also gives null.
         */
        fun getPaymentSolutionNameByType(context: Context, type: String): String? {
            return when (type) {
                MIDTRANS -> return context.getString(R.string.take_away_payment_names_midtrans)
                PAYPAL -> return context.getString(R.string.take_away_payment_names_paypal)
                POINTS -> return context.getString(R.string.take_away_payment_names_points)
                STRIPE -> return context.getString(R.string.take_away_payment_names_stripe)
                CASH -> return context.getString(R.string.take_away_payment_names_cash)
                VIPPS -> return context.getString(R.string.take_away_payment_names_vipps)
                CARD_DELIVERY -> return context.getString(R.string.take_away_payment_names_card_delivery)
                AUTHORIZENET -> return context.getString(R.string.take_away_payment_names_auth_net)
                CARD_PHONE -> return context.getString(R.string.take_away_payment_names_card_phone)
                INVOICE -> return context.getString(R.string.take_away_payment_names_invoice)
                else -> null
            }
        }

        /**
         * Four of the ten aliases: invoice, cash, and card on delivery or by phone.
         */
        val offlineList = listOf(INVOICE, CASH, CARD_DELIVERY, CARD_PHONE)
    }



    /**
     * Gives the name, or an empty string when it is null, so anything that renders this object as
     * text shows only the name.
     */
    override fun toString(): String {
        return this.name ?: ""
    }
}
