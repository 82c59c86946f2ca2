/*
 * Rebuilds the edit screen for one subscription each time it is invoked with a Context, and does
 * nothing when the subscription is null. It clears the fragment's root frame and fills it with a
 * single vertical layout. Top to bottom, the layout holds the status row, the read-only title, the
 * product, date and quantity, one row per dropdown, the collection location, a cancel button and,
 * for active subscriptions only, a skip button, followed by the orders. Every interactive row
 * receives its own listener object, which gets this closure and the context so it can reach the
 * owner fragment.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.editsubscription

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.subshistory.Order
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.subshistory.Subscription
import com.lannoren.appmakerstorenative.utils.dp

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.button
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.margin
import org.jetbrains.anko.padding
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout

internal class EditSubscriptionFragmentShowSubscriptionDataClosure(internal val owner: EditSubscriptionFragment,
                                                                   override val subscription: Subscription?) : (Context) -> Unit, SubscriptionDataHandler, ShowSubscriptionDataListener {
    /**
     * Both fragment and outer resolve to the same owner, so listeners that receive this closure
     * reach the fragment through either property.
     */
    override val fragment get() = owner
    override val outer get() = owner

    override fun invoke(ctx: Context) {
        // Inside this block, it is the non-null subscription, and every row below reads its fields
        // from it.
        subscription?.let {
            // Clearing the frame first means each invocation replaces the previous layout instead
            // of stacking a second copy beneath it.
            owner.view!!.findViewById<FrameLayout>(R.id.root_frame).removeAllViews()
            owner.view!!.findViewById<FrameLayout>(R.id.root_frame)?.apply {
                this.verticalLayout {

                    // Captured so the orders list at the end is added to this vertical layout,
                    // rather than to whichever nested receiver is in scope there.
                    val parent = this
                    linearLayout {
                        this.padding = 16.dp()
                        this.orientation = LinearLayout.HORIZONTAL

                        textView {
                            text = this.context.getString(R.string.edit_subscription_status_title)
                            textColor = this.resources.getColor(R.color.black)
                            setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                            setTypeface(typeface, Typeface.BOLD)
                        }.lparams(width = ViewGroup.LayoutParams.WRAP_CONTENT, height = ViewGroup.LayoutParams.WRAP_CONTENT) {
                            // Giving the label a weight of 1 makes it take the spare width, which
                            // pushes the status value to the right edge of the row.
                            weight = 1f
                        }
                        textView {
                            // A null status leaves the text empty, and capitalize only uppercases
                            // the first character, so "active" displays as "Active".
                            text = it.status?.capitalize()
                            textColor = this.resources.getColor(R.color.black)
                            setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                            setTypeface(typeface, Typeface.BOLD)
                        }
                    }.lparams(width = LinearLayout.LayoutParams.MATCH_PARENT, height = LinearLayout.LayoutParams.WRAP_CONTENT)


                    owner.separator(this)

                    // The title row appears only when the title is both non-null and non-empty,
                    // and it is never editable.
                    it.title?.apply {
                        if (this.isNotEmpty()) {
                            owner.addField(this@verticalLayout, this@verticalLayout.context.getString(R.string.edit_subs_title_title), it.title, isEditable = false)
                        }
                    }
                    // Whether the product field is editable follows has_group_products, and the
                    // click listener is attached only if addField returns a view.
                    val productLabelView = owner.addField(this@verticalLayout, this@verticalLayout.context.getString(R.string.edit_subscription_product_title), it.product_name, it.has_group_products)
                    productLabelView?.setOnClickListener(
                            EditSubscriptionFragmentShowSubscriptionDataSpecialInlinedLetLambda1x2(it, this@EditSubscriptionFragmentShowSubscriptionDataClosure, ctx)
                    )


                    owner.separator(this)
                    owner.addDate(this, it)

                    // Quantity
                    owner.addQuantity(this, subscription)
                    // end quantity


                    it.dropdowns?.forEach { dropdown ->
                        owner.addField(this, (dropdown.name ?: "No title:") + ":", dropdown.value, isEditable = true)
                                ?.setOnClickListener(
                                        EditSubscriptionFragmentShowSubscriptionDataSpecialInlinedLetLambda1x3(dropdown, this, it, this@EditSubscriptionFragmentShowSubscriptionDataClosure, ctx)
                                )
                    }
                    // The location row is added only when the subscription has a collection
                    // location.
                    subscription?.collection_location?.let { location ->
                        owner.addField(this, ctx.getString(R.string.create_subscription_collection_location_title), location.name, isEditable = true)
                                ?.setOnClickListener(
                                        EditSubscriptionFragmentShowSubscriptionDataSpecialInlinedLetLambda1x4(this@verticalLayout, it, this@EditSubscriptionFragmentShowSubscriptionDataClosure, ctx)
                                )
                    }
                    button {

                        text = context.getString(R.string.edit_subs_cancel)
                        backgroundColor = resources.getColor(android.R.color.holo_red_light)
                        setOnClickListener(
                                EditSubscriptionFragmentShowSubscriptionDataSpecialInlinedLetLambda1x5(this, it, this@EditSubscriptionFragmentShowSubscriptionDataClosure, ctx)
                        )
                    }.lparams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT) {
                        margin = 16.dp()
                        // This replaces the WRAP_CONTENT width given to lparams, so the cancel
                        // button spans the full width inside its 16dp margin.
                        this.width = FrameLayout.LayoutParams.MATCH_PARENT
                    }
                    // The comparison uses the raw status string, not the capitalized text shown
                    // above, so the skip button appears only on an exact match.
                    if (it.status == Order.Status.ACTIVE.statusName) {

                        button {

                            text = context.getString(R.string.edit_subs_skip)
                            backgroundColor = resources.getColor(android.R.color.holo_orange_light)
                            setOnClickListener(
                                    EditSubscriptionFragmentShowSubscriptionDataSpecialInlinedLetLambda1x6(this, it, this@EditSubscriptionFragmentShowSubscriptionDataClosure, ctx)
                            )
                        }.lparams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT) {
                            margin = 16.dp()
                            this.width = FrameLayout.LayoutParams.MATCH_PARENT
                        }
                    }
                    // Orders go last, below the buttons, and are added to the vertical layout
                    // captured as parent.
                    it.orders?.apply { owner.showorders(parent, this) }
                }


            }
        }
    }
}
