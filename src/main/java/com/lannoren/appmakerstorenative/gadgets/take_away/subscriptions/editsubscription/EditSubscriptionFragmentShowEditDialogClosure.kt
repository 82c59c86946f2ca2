/*
 * Fills an alert builder with an editor for a subscription's dropdown fields, plus Save and Cancel
 * buttons. Each dropdown in `subs` gets a row with its name, its current value in bold, and a
 * rotated arrow icon. Tapping a row opens a selection list built from the presenter's variants for
 * that dropdown name. A choice updates the row's text and is written straight into the presenter's
 * subscription, so the presenter already holds the new value before Save. Save then asks the
 * presenter to persist and redraws the fragment, while Cancel only closes the dialog.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.editsubscription

import android.content.DialogInterface
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.subshistory.Subscription
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.views.createSelectFeature
import com.lannoren.appmakerstorenative.utils.dp

import org.jetbrains.anko.AlertBuilder
import org.jetbrains.anko.customView
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.padding
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout

internal class EditSubscriptionFragmentShowEditDialogClosure(val fragment: EditSubscriptionFragment, val subs: Subscription) : (AlertBuilder<out DialogInterface>) -> Unit {
    override fun invoke(builder: AlertBuilder<out DialogInterface>) {
        builder.customView {
            verticalLayout {
                // With null or empty dropdowns the layout stays empty and the dialog shows only
                // the buttons.
                subs.dropdowns?.forEach {
                    // Holds this row's value label so the click handler below can rewrite it after
                    // a selection.
                    var valueTv: TextView? = null
                    val row = linearLayout {
                        padding = 8.dp()
                        gravity = Gravity.CENTER_VERTICAL
                        orientation = LinearLayout.HORIZONTAL
                        linearLayout {
                            orientation = LinearLayout.VERTICAL
                            textView {
                                text = it.name
                                textSize = 16f
                            }
                            textView {
                                text = it.value
                                textColor = resources.getColor(R.color.black)
                                textSize = 18f
                                setTypeface(typeface, Typeface.BOLD)
                                valueTv = this
                            }
                        }.lparams(width = LinearLayout.LayoutParams.WRAP_CONTENT,
                                height = LinearLayout.LayoutParams.WRAP_CONTENT,
                                weight = 1f) {
                        }
                        imageView {
                            imageResource = R.drawable.ic_back
                            rotation = 270f
                        }
                    }
                    // Tapping a row lets the user pick a new value for that dropdown
                    row.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {
                            // If the presenter is null, the selector opens with no variants.
                            val data = fragment.presenter?.getVariantsForDropdown(it.name) ?: listOf()
                            val title = row.context.getString(R.string.common_select) + " ${it.name}"
                            // A null answer from the presenter counts as "no custom variant".
                            val hasCustomVariant = fragment.presenter!!.canDropdownHasCustomVariant(it.name) ?: false
                            fragment.createSelectFeature(data, title, hasCustomVariant) { selected ->
                                valueTv?.text = selected
                                // The value is written to the presenter's subscription, not to
                                // `subs`. `find` matches the first dropdown with the same name,
                                // and nothing is written if none matches.
                                fragment.presenter!!.subscription?.dropdowns?.find { d ->
                                    d.name == it.name
                                }?.value = selected
                            }
                        }
                    })
                }
            }
        }
        builder.positiveButton(fragment.getString(R.string.common_save)) {
            // Persisting comes before the redraw, so the fragment shows the presenter's
            // subscription with the values chosen in this dialog.
            fragment.presenter!!.updateSubs()
            fragment.showSubscriptionData(fragment.presenter!!.subscription)
            it.dismiss()
        }
        builder.negativeButton(fragment.getString(R.string.common_cancel)) {
            it.dismiss()
        }
    }
}
