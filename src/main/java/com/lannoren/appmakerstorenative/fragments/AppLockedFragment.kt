package com.lannoren.appmakerstorenative.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lannoren.appmakerstorenative.BaseAppFragment
import com.lannoren.appmakerstorenative.R

/**
 * Shown instead of the app's content while the server answers that the app is blocked.
 */
class AppLockedFragment : BaseAppFragment() {

    companion object {
        fun newInstance(): AppLockedFragment = AppLockedFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_app_locked, container, false)
}
