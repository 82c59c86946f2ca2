/*
 * Fits a Google map camera around a set of points, so that every given location is visible with
 * the given pixel padding. The camera either animates or jumps there.
 */
package com.lannoren.appmakerstorenative.gadgets.information

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

internal class RouteActivityMapUtilsZoomToFitAllMarkersClosure(private val locations: List<LatLng>,
                                           private val padding: Int, private val animate: Boolean,
                                           private val map: GoogleMap?) : Runnable {

    override fun run() {
        // The bounds grow to enclose every location. With an empty list, build() throws
        // IllegalStateException, which the catch below absorbs.
        val builder = LatLngBounds.Builder()
        for (lng in locations) {
            builder.include(lng)
        }

        try {
            val update = CameraUpdateFactory.newLatLngBounds(builder.build(), padding)
            // A null map leaves the camera untouched.
            if (animate) {
                map?.animateCamera(update)
            } else {
                map?.moveCamera(update)
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }

    }
}
