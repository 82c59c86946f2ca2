/*
 * Themed host activity that shows a fragment named in its start intent.
 */
package com.lannoren.appmakerstorenative

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment

class ThemedActivity : BaseAppActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate and before the layout is inflated.
        applyTheme()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_themed)
        initToolbar()
        loadBundleFragment(savedInstanceState)
    }

    companion object {

        /**
         * Names the fragment by the binary class name of T.
         */
        inline fun <reified T: Fragment> getStartIntent(context: Context, bundle: Bundle) = getStartIntent(context, T::class.java.name, bundle)

        /**
         * Puts the fragment class name under "fragmentName" and its arguments under "bundle"; no
         * intent flags are added.
         */
        fun getStartIntent(context: Context, fragmentName: String, bundle: Bundle): Intent {
            val intent = Intent(context, ThemedActivity::class.java)
            intent.putExtra("fragmentName", fragmentName)
            intent.putExtra("bundle", bundle)
            return intent
        }

        inline fun <reified T: Fragment> start(context: Context, bundle: Bundle) = context.startActivity(getStartIntent<T>(context, bundle))

    }
}
