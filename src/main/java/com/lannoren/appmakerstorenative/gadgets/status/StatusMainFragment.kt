/*
 * Shows the status currently selected for a status gadget and lets the user change it. Once the
 * view exists, it sets the title, wires the button and subscribes to the app-wide status
 * component. Each status that component emits recolors the header card and replaces the label
 * text. The button only opens the component's dialog, so new values reach the screen through that
 * subscription.
 */
package com.lannoren.appmakerstorenative.gadgets.status

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.lannoren.appmakerstorenative.AMSApplication
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment

class StatusMainFragment: BaseRealmGadgetFragment(), View.OnClickListener {
    private var statusTextView: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_gadget_status_main, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        statusTextView = view.findViewById<View>(R.id.statusTextView) as TextView
        initViews()
    }

    private fun initViews() {
        setDefaultTitle()
        // view!! relies on initViews being called only from onViewCreated, when the view exists.
        view!!.findViewById<Button>(R.id.changeStatusBtn).setOnClickListener(this)

        subscribeToStatusComponent()
    }

    private fun subscribeToStatusComponent() {
        val component = AMSApplication.app.statusComponent
        // component!! throws a NullPointerException if the application's statusComponent is null
        // at this point.
        addDisposable(component!!.behaviorSubject.subscribe { selectedStatus ->
            setBackgroundStatus(selectedStatus.color)
            setCurrentStatus(selectedStatus.title)
        })
    }

    override fun onClick(v: View) {
        if (v.id == R.id.changeStatusBtn) {
            val context = context
            context?.let {
                val component = AMSApplication.app.statusComponent
                component?.showDialog(context)
            }
        }
    }

    private fun setCurrentStatus(status: String) {
        statusTextView?.text = status
    }

    private fun setBackgroundStatus(color: String) {
        // parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for any other string.
        val colorInt = Color.parseColor(color)
        val headerCardView = view!!.findViewById<CardView>(R.id.cardStatusHeader)
        headerCardView.setCardBackgroundColor(colorInt)
    }
}
