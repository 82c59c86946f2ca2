/*
 * Gadget screen with a toolbar. It applies the theme before super.onCreate, enables vector
 * resources, and sets the shared activity_gadget layout. It then sets up the toolbar and the base
 * UI before loading the fragment named in the launch bundle.
 */
package com.lannoren.appmakerstorenative

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatDelegate

class GadgetActivity : BaseGadgetActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        applyTheme()
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        super.onCreate(savedInstanceState)

        // Must come before initBaseUI, which looks up views in this layout.
        setContentView(R.layout.activity_gadget)

        initToolbar()
        initBaseUI()

        loadBundleFragment(savedInstanceState)
    }

    companion object {
        fun start(context: Context, fragmentName: String, bundle: Bundle) {
            context.startActivity(getStartIntent(context, fragmentName, bundle))
        }

        fun getStartIntent(context: Context, fragmentName: String, bundle: Bundle): Intent {
            return BaseGadgetActivity.getStartIntent(context, fragmentName, bundle, GadgetActivity::class.java)
        }
    }


}
