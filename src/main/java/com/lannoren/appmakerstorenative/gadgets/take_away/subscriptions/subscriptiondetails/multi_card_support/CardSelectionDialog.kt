/*
 * A dialog that lets the user pick a saved payment card or choose to add another one. Construction
 * starts Presenter.fetchCards, which calls back into displayCards to build the card list with
 * Anko, or into addNewCardAndProceed and finish when no cards exist. A tapped card goes through
 * the presenter to proceedWithCardId, and "use another card" calls addNewCardAndProceed directly.
 * Both callbacks are set through newInstance and are read by the presenter via the View interface.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.subscriptiondetails.multi_card_support

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import com.lannoren.appmakerstorenative.R
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.margin
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout

class CardSelectionDialog : DialogFragment(), Presenter.View {

    /**
     * Built in a field initializer, so it already exists when the init block below starts
     * fetching.
     */
    val presenter = Presenter(this)

    override var addNewCardAndProceed: (() -> Unit)? = null
    override var proceedWithCardId: ((String) -> Unit)? = null

    init {
        // Keeps this instance, with its presenter and callbacks, across configuration changes of
        // the host activity.
        retainInstance = true
        // The fetch begins at construction, before onCreateView, and runs on a background
        // coroutine; the presenter moves the result to the UI thread itself.
        GlobalScope.launch {
            presenter.fetchCards()
        }
    }

    companion object {
        /**
         * Callbacks are stored on the instance, not in fragment arguments, and the presenter
         * reaches them through the View interface.
         */
        fun newInstance(addNewCardAndProceed: () -> Unit, proceedWithCardId: (String) -> Unit) : CardSelectionDialog {
            val dialog = CardSelectionDialog()
            dialog.addNewCardAndProceed = addNewCardAndProceed
            dialog.proceedWithCardId = proceedWithCardId
            return dialog
        }
    }

    override fun loading(showLoader: Boolean) {
        // No loader is shown
    }

    private var frameContainer : FrameLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Holds the empty container that displayCards fills later; it stays null, and no view is
        // returned, when there is no context.
        frameContainer = context?.frameLayout {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return frameContainer
    }

    override fun displayCards(cards: List<Card>) {
        // Nothing is drawn while frameContainer is still null, and each call adds another layout
        // to the container rather than replacing the previous one.
        frameContainer?.apply {
            verticalLayout {
                setPadding(16, 16, 16, 16)
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

                textView {
                    text = context.getString(R.string.choose_card_dialog_title)
                    textSize = 18f
                    layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        gravity = Gravity.CENTER_HORIZONTAL
                        margin = 16
                    }
                }

                // Cards sit in a scroll view so a long list stays inside the dialog, with the "use
                // another card" row after the last card.
                scrollView {
                    verticalLayout {
                        cards.forEach { card ->

                            linearLayout {

                                imageView {
                                    setImageResource(R.drawable.bankcard)
                                    setPadding(2, 2, 2, 2)

                                    layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                                        // These layout sizes, margins and paddings are raw pixels,
                                        // not dp.
                                        width = 90
                                        height = 70
                                        margin = 16
                                        gravity = Gravity.CENTER_VERTICAL
                                    }
                                }

                                textView {
                                    // Shows only the last digits, e.g. last4 "1234" gives "****
                                    // 1234".
                                    text = "**** ${card.last4}"
                                    textSize = 20f
                                    layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                                        gravity = Gravity.CENTER_VERTICAL
                                        margin = 16
                                    }
                                }

                                setOnClickListener {
                                    // The dialog is dismissed even if the card has no id and the
                                    // presenter therefore invokes nothing.
                                    presenter.onCardClick(card)
                                    dismiss()
                                }
                            }
                        }

                        textView {
                            textSize = 20f
                            text = context.getString(R.string.choose_card_use_another_card_text)
                            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                                gravity = Gravity.CENTER_HORIZONTAL
                                margin = 16
                            }
                            setOnClickListener {
                                // Skips the presenter and calls the callback directly.
                                addNewCardAndProceed?.invoke()
                                dismiss()
                            }
                        }

                    }

                }
            }
        }
    }

    override fun finish() {
        // Called by the presenter when there are no saved cards, right after addNewCardAndProceed.
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        // The window exists by onStart, so the dialog can be sized here to full width with
        // wrap-content height.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

}
