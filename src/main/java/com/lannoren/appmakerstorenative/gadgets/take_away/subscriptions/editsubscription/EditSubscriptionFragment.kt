/*
 * Shows the details of one subscription and lets the user open its orders or pick a replacement
 * product. newInstance puts a Subscription and a gadget id into the argument bundle. onViewCreated
 * reads the subscription back, gives it to EditSubscriptionPresenter, calls viewIsReady and then
 * draws the data from the presenter. Rows are built in code with Anko: addField adds a bold title,
 * the value and a separator, and can wrap them with an edit icon, while showorders adds one
 * clickable row per order. Replacement products are listed in a dialog backed by
 * ReplacementProductsAdapter.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.editsubscription

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem
import com.lannoren.appmakerstorenative.gadgets.take_away.TakeAwayBaseFragment
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.subshistory.Order
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.subshistory.Subscription
import com.lannoren.appmakerstorenative.utils.GlideApp
import com.lannoren.appmakerstorenative.utils.dp
import com.lannoren.appmakerstorenative.view.ActionBarUtils
import com.google.api.client.util.DateTime

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.alert
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.bundleOf
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.margin
import org.jetbrains.anko.padding
import org.jetbrains.anko.runOnUiThread
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view

class EditSubscriptionFragment : TakeAwayBaseFragment(), EditSubscriptionPresenter.EditSubscriptionView {

    /**
     * Created together with the fragment but not attached until onViewCreated, so nothing should
     * reach the view before then.
     */
    val presenter = EditSubscriptionPresenter()

    private val LOCAL_DATE_FORMAT = "MMM dd HH:mm"
    /**
     * Uses the device's default locale and time zone, so the pattern produces an abbreviated
     * month, the day and a 24-hour time.
     */
    private val localSdf = SimpleDateFormat(LOCAL_DATE_FORMAT, Locale.getDefault())

    private var linearContainer: LinearLayout? = null

    companion object {
        /**
         * Bundle key for the Subscription; newInstance stores the gadget id next to it under the
         * literal key "gadget_id".
         */
        val SUBSCRIPTION_ARG = "com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.editsubscription.SUBSCRIPTION_ARG"

        fun newInstance(subscription: Subscription, gadgetId: Long): EditSubscriptionFragment {
            val bundle = bundleOf(SUBSCRIPTION_ARG to subscription, "gadget_id" to gadgetId)
            val fragment = EditSubscriptionFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_subscription_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The safe cast gives null when the argument is missing or has another type; the title
        // then ends with the text "null", because Kotlin string concatenation prints a null id
        // that way.
        val subs: Subscription? = arguments?.get(SUBSCRIPTION_ARG) as? Subscription

        ActionBarUtils.setTitle(
            activity,
            getString(R.string.edit_subs_topbar_title) + subs?.id
        )

        // Turns off any custom action bar view that an earlier screen may have set.
        supportActivity.supportActionBar?.setDisplayShowCustomEnabled(false)

        // The view is attached before the subscription is set and viewIsReady is called, so the
        // presenter can already call back into this fragment when it reacts to readiness.
        presenter.attachView(this)
        gadgetId
        presenter.subscription = subs
        presenter.viewIsReady()

        // Reads the subscription back from the presenter rather than using the local subs.
        showSubscriptionData(presenter.subscription)
    }

    override fun showSubscriptionData(subscription: Subscription?) {
        // Rendering is posted to the UI thread through the context; when the fragment has no
        // context, for example after it is detached, nothing is drawn.
        context?.runOnUiThread(EditSubscriptionFragmentShowSubscriptionDataClosure(this, subscription))
    }

    /**
     * For each order this adds a horizontal row: the order label takes all spare width through
     * weight 1, and the back icon is turned 180 degrees so it points forward. A separator follows
     * each row, so N orders produce N rows and N separators.
     */
    override fun _LinearLayout.showorders(orders: List<Order>) {
        orders.forEach {
            linearLayout {
                padding = 16.dp()
                textView {
                    text = context.getString(R.string.edit_subs_order_number) + it.id
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                }.lparams {
                    weight = 1f
                }
                imageView {
                    setImageResource(R.drawable.ic_back)
                    rotation = 180f
                }.lparams {
                    height = 16.dp()
                }
                setOnClickListener(
                    EditSubscriptionFragmentShowordersInlinedForEachLambda1(it, this@EditSubscriptionFragment, this@showorders)
                )
            }
            separator()
        }
    }

    /**
     * When the presenter has no replacement titles (null), no dialog opens. The adapter's dismiss
     * callback can only be set after show() returns, because it needs the dialog object that
     * show() produces.
     */
    fun showReplaceProductDialog(context: Context) {
        val availableReplacementTitles = presenter.availableReplacementTitles
        if (availableReplacementTitles != null) {

            val adapter = ReplacementProductsAdapter(availableReplacementTitles)

            val addressSelectionDialog = context.alert(
                EditSubscriptionFragmentShowReplaceProductDialogInlinedLetLambda1(adapter, this, context, availableReplacementTitles)
            ).show()

            adapter.dismiss = EditSubscriptionFragmentShowReplaceProductDialogClosure1x1(addressSelectionDialog)
        }
    }
    /**
     * Does nothing when the fragment is not attached to an activity.
     */
    private fun showEditDialog(subs: Subscription) {
        activity?.alert(
            EditSubscriptionFragmentShowEditDialogClosure(this, subs)
        )?.show()
    }


    private fun applyChanges(subs: Subscription) {

    }

    suspend fun fetchSettings(subscription: Subscription) {

    }

    /**
     * The row is skipped when createdAt is null or getDate cannot parse it, because addField
     * ignores null values.
     */
    fun addDate(container: _LinearLayout, subscription: Subscription) {
        container.addField(
            container.context.getString(R.string.edit_subscription_date_title),
            subscription.createdAt?.let { getDate(it) },
            false
        )
    }

    /**
     * A null quantity skips the row in the same way.
     */
    fun addQuantity(container: _LinearLayout, subscription: Subscription) {
        container.addField(
            container.context.getString(R.string.edit_subscription_quantity_title),
            subscription.quantity?.toString(),
            false
        )
    }


    /**
     * Returns null and adds nothing when fieldValue is null. Otherwise it returns the vertical
     * field, or the horizontal row that wraps it when canEdit is true. In both cases a separator
     * is added after it.
     */
    fun _LinearLayout.addField(title: String, fieldValue: String?, canEdit: Boolean) : View? {

        return if (fieldValue != null) {

            var returnView: LinearLayout = linearLayout {
                padding = 16.dp()
                orientation = LinearLayout.VERTICAL

                textView {
                    text = title
                    textColor = resources.getColor(R.color.black)
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                    setTypeface(typeface, Typeface.BOLD)
                }.lparams {
                    weight = 1f
                }

                textView {
                    text = fieldValue.toString()
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                }
            }.lparams {
                width = LinearLayout.LayoutParams.MATCH_PARENT
                height = LinearLayout.LayoutParams.WRAP_CONTENT
            }

            if (canEdit) {
                // Move the field into a horizontal row next to an edit icon
                val v = returnView
                val layout = linearLayout {
                    orientation = LinearLayout.HORIZONTAL
                    (v.parent as ViewGroup).removeView(v)
                    // The builder has already added v to the outer container. addView throws
                    // IllegalStateException for a view that still has a parent, which is why v is
                    // removed from its parent before this call.
                    addView(v)
                    v.lparams {
                        weight = 1f
                    }

                    imageView {
                        imageResource = android.R.drawable.ic_menu_edit
                    }.lparams {
                        // These sizes are raw pixels, unlike the dp values used elsewhere, so the
                        // icon's size changes with screen density.
                        width = 100
                        height = 100
                        margin = 48
                        gravity = Gravity.CENTER
                    }
                }
                returnView = layout
            }

            separator()

            returnView
        } else {
            null
        }
    }

    /**
     * Parses an RFC 3339 timestamp into epoch milliseconds and formats it in local time. The
     * result is upper-cased and has its dots removed, because some locales abbreviate month names
     * with a trailing period. parseRfc3339 reports bad input as a NumberFormatException, which is
     * caught here and turned into null.
     */
    private fun getDate(serverDate: String): String? {
        return try {
            val dt = DateTime.parseRfc3339(serverDate)
            val value: Long = dt.value
            val date = Date(value)
            localSdf.format(date).toUpperCase().replace(".", "")
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            null
        }
    }

    @JvmName("separatorIn") fun separator(container: _LinearLayout) = container.separator()

    @JvmName("addFieldIn") fun addField(container: _LinearLayout, title: String, fieldValue: String?, isEditable: Boolean) = container.addField(title, fieldValue, isEditable)

    @JvmName("showordersIn") fun showorders(container: _LinearLayout, orders: List<Order>) = with(container) { showorders(orders) }

    fun _LinearLayout.separator() {
        view {
            backgroundColor = resources.getColor(R.color.black)
        }.lparams {
            height = 1.dp()
            width = LinearLayout.LayoutParams.MATCH_PARENT
        }
    }

    /**
     * The three view ids are generated once per adapter. Every holder uses them both to build its
     * views and to find them again in setItem.
     */
    inner class ReplacementProductsAdapter(val items: List<RealmTakeAwayItem>) :
        RecyclerView.Adapter<ReplacementProductsAdapter.ViewHolder>() {

        val imageId = View.generateViewId()
        val titleId = View.generateViewId()
        val subTitleId = View.generateViewId()
        /**
         * Assigned by showReplaceProductDialog after the dialog is shown; it stays null until
         * then.
         */
        var dismiss: (() -> Unit)? = null
        val fragment get() = this@EditSubscriptionFragment

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(parent.context)
        }


        override fun getItemCount() = items.size


        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.setItem(items[position])
        }


        inner class ViewHolder : RecyclerView.ViewHolder {
            val adapter get() = this@ReplacementProductsAdapter

            /**
             * Builds the item layout in code: a full-width FrameLayout that holds a row with a
             * 180-pixel image and a weighted column for the title and subtitle.
             */
            constructor(context: Context) : super(FrameLayout(context).apply {
                linearLayout {
                    orientation = LinearLayout.HORIZONTAL
                    imageView {
                        id = imageId
                    }.lparams {
                        width = 180
                        height = 180
                        margin = 24
                    }
                    verticalLayout {
                        textView {
                            id = titleId
                        }.lparams {
                            width = LinearLayout.LayoutParams.WRAP_CONTENT
                            height = LinearLayout.LayoutParams.WRAP_CONTENT
                        }
                        textView {
                            id = subTitleId
                        }.lparams {
                            width = LinearLayout.LayoutParams.WRAP_CONTENT
                            height = LinearLayout.LayoutParams.WRAP_CONTENT
                        }
                    }.lparams {
                        weight = 1f
                        setVerticalGravity(Gravity.CENTER)
                    }
                }
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            })

            fun setItem(item: RealmTakeAwayItem) {
                // Each lookup uses the adapter's generated ids, so it only finds views that this
                // holder's constructor created.
                val imageView = itemView?.findViewById<ImageView>(imageId)
                val titleView = itemView?.findViewById<TextView>(titleId)
                val subTitleView = itemView?.findViewById<TextView>(subTitleId)

                if (imageView != null) {
                    // Loads the small photo, and passes an empty string to Glide when the item has
                    // no photo.
                    GlideApp.with(imageView)
                        .load(item.photo?.small ?: "")
                        .into(imageView)
                }

                titleView?.text = item.name
                subTitleView?.text = item.subtitle

                // A new listener is set on every bind, so a recycled holder always reacts with the
                // item it shows now.
                itemView?.setOnClickListener(
                    EditSubscriptionFragmentReplacementProductsAdapterViewHolderSetItemClosure2(this, item)
                )
            }

        }

    }
}
