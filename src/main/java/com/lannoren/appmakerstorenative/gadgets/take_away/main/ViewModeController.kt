/*
 * Keeps the auto, list or grid display mode for one gadget and stores it in Realm under the gadget
 * id. The constructor reads any stored mode and otherwise falls back to auto or list, depending on
 * enableAutoMode. Each toggle moves to the next mode and saves it, and setActionBarIcon shows the
 * mode the next toggle will select.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.main

import android.view.MenuItem

import com.lannoren.appmakerstorenative.R

import io.realm.Realm

class ViewModeController(private val gadgetId: Long,
                        private val enableAutoMode: Boolean) {

    var currentMode = 0 //VIEW_TYPE_AUTO
        private set

    // icon shows the mode that the next toggle switches to
    private val iconRes: Int
        get() = if (currentMode == VIEW_TYPE_AUTO) {
            R.drawable.ic_list
        } else if (currentMode == VIEW_TYPE_LIST) {
            R.drawable.ic_grid
        } else if (currentMode == VIEW_TYPE_GRID) {
            if (enableAutoMode) R.drawable.ic_auto else R.drawable.ic_list
        } else {
            0
        }

    init {
        initCurrentViewMode()
    }

    private fun initCurrentViewMode() {
        var realm: Realm
        realm = Realm.getDefaultInstance()
        val realmController = realm.where(ViewModeControllerSettings::class.java)
        // A stored mode takes precedence over enableAutoMode, so a saved auto mode stays auto even
        // when auto is now disabled.
        val gadgetViewMode = realmController.equalTo("gadgetId", gadgetId).findFirst()
        if (gadgetViewMode != null) {
            currentMode = gadgetViewMode.viewMode
        } else if (enableAutoMode) {
            currentMode = VIEW_TYPE_AUTO
        } else {
            currentMode = VIEW_TYPE_LIST
        }

        realm.close()
    }

    /**
     * With auto enabled the cycle is auto, list, grid, auto. Without it the cycle is list, grid,
     * list. Any value other than auto or list goes to the else branch.
     */
    fun toggle() {
        if (currentMode == VIEW_TYPE_AUTO) {
            currentMode = VIEW_TYPE_LIST
        } else if (currentMode == VIEW_TYPE_LIST) {
            currentMode = VIEW_TYPE_GRID
        } else {
            if (enableAutoMode) {
                currentMode = VIEW_TYPE_AUTO
            } else {
                currentMode = VIEW_TYPE_LIST
            }
        }
        saveViewMode()
    }

    private fun saveViewMode() {
        val realm = Realm.getDefaultInstance()
        // Each toggle opens its own Realm instance and transaction, so the new mode is saved as
        // soon as it changes.
        realm.executeTransaction { realm -> realm.insertOrUpdate(ViewModeControllerSettings(gadgetId, currentMode)) }
        realm.close()
    }

    fun setActionBarIcon(item: MenuItem) {
        item.setIcon(iconRes)
    }

    companion object {
        val VIEW_TYPE_AUTO = 0
        var VIEW_TYPE_LIST = 1
            private set
        var VIEW_TYPE_GRID = 2
            private set
    }
}
