/*
 * Toolbar-less variant of GadgetActivity that uses the same layout; BaseGadgetActivity checks for
 * this class so that it attaches the sliding menu without the action bar overlay flag.
 */
package com.lannoren.appmakerstorenative

import android.content.Context
import android.content.Intent
import android.os.Bundle

class GadgetActivityNoActionBar : BaseGadgetActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        applyTheme()

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_gadget)
        // Unlike GadgetActivity, this makes no initToolbar call, and the layout is set before
        // initBaseUI needs its views.
        initBaseUI()
        loadBundleFragment(savedInstanceState)
    }

    companion object {

        fun start(context: Context, fragmentName: String, bundle: Bundle) {
            context.startActivity(getStartIntent(context, fragmentName, bundle))
        }

        fun getStartIntent(context: Context, fragmentName: String, bundle: Bundle): Intent {
            return BaseGadgetActivity.getStartIntent(context, fragmentName, bundle, GadgetActivityNoActionBar::class.java)
        }
    }

}
