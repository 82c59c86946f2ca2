package com.lannoren.appmakerstorenative.gadgets.information.dataProvider

import android.location.Location
import android.view.Menu

/**
 * Data provider for information gadgets
 */
interface InfoDataProvider {
    /**
     * Signals provider to initialize menu, by adding needed elements to menu or otherwise updating it.
     * @param menu current menu to modify
     */
    fun initMenu(menu: Menu)

    /**
     * Signals that current location of user is ready
     * @param currentLocation current location of user
     */
    fun onLocationReady(currentLocation: Location)

    /**
     * Start loading data from data provider
     * @param page data provider should load, if null page should request first page
     */
    fun load(page: Int? = null)

    /**
     * Deallocates or destroy any data provider objects. After that loading of this provider is unwanted.
     */
    fun destroy()
}
