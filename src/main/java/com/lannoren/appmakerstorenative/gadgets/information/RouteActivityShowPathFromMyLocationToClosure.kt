/*
 * Starts directions from the user's position to a chosen point in the selected travel mode, then
 * zooms the map to both ends.
 */
package com.lannoren.appmakerstorenative.gadgets.information

import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.utils.Toaster
import com.lannoren.appmakerstorenative.utils.mapnavigator.Navigator
import com.google.android.gms.maps.model.LatLng

internal class RouteActivityShowPathFromMyLocationToClosure(private val activity: RouteActivity,
                                   private val myLatLng: LatLng,
                                   private val newLatLng: LatLng): (Int) -> Unit {
    override fun invoke(unit: Int) {
        // Selection 1 maps to transit, 2 to walking and 3 to bicycling. Every other value,
        // including 0, falls back to driving.
        val mode = when (unit) {
            1 -> "transit"
            2 -> "walking"
            3 -> "bicycling"
            else -> "driving"
        }

        val navigator = Navigator(myLatLng, newLatLng)
        navigator.setApiKey(activity.getString(R.string.google_maps_key))
        navigator.setMode(mode)
        navigator.findDirectionsAndShow(activity.googleMap, false)
        // Shows an error toast when directions come back null or with no routes.
        navigator.setOnPathSetListener(Navigator.OnPathSetListener { directions ->
            if (directions == null || directions.routes == null || directions.routes.isEmpty()) {
                Toaster.showError(activity, activity.getString(R.string.error_unable_to_find_route))
            }
        })
        // Stored on the activity so the navigator stays reachable after this call.
        activity.navigator = navigator

        // The action bar height is used as padding, so neither endpoint sits under the bar.
        RouteActivity.MapUtils.zoomToFitAllMarkers(activity.googleMap, activity.actionBarSize, true, listOf(myLatLng, newLatLng))
    }
}
