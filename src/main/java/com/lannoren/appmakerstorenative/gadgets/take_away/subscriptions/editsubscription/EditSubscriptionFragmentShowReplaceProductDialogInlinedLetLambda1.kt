/*
 * Fills in an Anko alert builder for the replace-product dialog. It sets the title from a string
 * resource and uses a vertical RecyclerView as the dialog's custom view. The rows come from the
 * adapter passed in, and this class only connects that adapter to the list.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.editsubscription

import android.content.Context
import android.content.DialogInterface
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannoren.appmakerstorenative.R
import org.jetbrains.anko.AlertBuilder
import org.jetbrains.anko.customView

@Suppress("ClassName")
class EditSubscriptionFragmentShowReplaceProductDialogInlinedLetLambda1(val productsAdapter: EditSubscriptionFragment.ReplacementProductsAdapter,
                                              val fragment:EditSubscriptionFragment,
                                              val context: Context,
                                              val items:List<ReplacementProduct>) : (AlertBuilder<DialogInterface>) -> Unit {
    override fun invoke(builder: AlertBuilder<DialogInterface>) = builder.run {
        title = context.getString(R.string.replace_product_dialog_title)
        customView {
            val recycler = RecyclerView(context).apply {
                // A RecyclerView with no layout manager lays out no rows, so the adapter's items
                // would never appear.
                layoutManager = LinearLayoutManager(context)
                adapter = productsAdapter
            }
            // The list fills the dialog's width, and its height follows its content.
            addView(recycler, ViewGroup.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        }
    }
}
