/*
 * Location helpers for stamps, which have their own optional coordinates plus a list of extra
 * locations. One path merges both into a single list and picks the nearest entry that has an
 * address. The other tests whether the user stands inside the radius of the stamp's own point or
 * of any extra location. Distances come from Android's Location and are in meters.
 */
package com.lannoren.appmakerstorenative.gadgets.stamp

import android.location.Location

import com.lannoren.appmakerstorenative.data.gadget_item.RealmStampItem
import com.lannoren.appmakerstorenative.data.realm.RealmStampLocation

object StampUtils {

    fun getNearestLocationWithAddress(
        currentLocation: Location?,
        stamp: RealmStampItem?
    ): RealmStampLocation? {
        // Null only for a null stamp; empty when the stamp has neither extra locations nor its own
        // coordinates.
        val locations = getAllLocations(stamp)
        if (locations.isNullOrEmpty()) {
            return null
        }
        if (currentLocation == null) {
            // Without a user position, list order decides, and extra locations come before the
            // stamp's own point.
            return locations.firstOrNull { !it.address.isNullOrEmpty() }
        }
        return locations
            .filter { !it.address.isNullOrEmpty() }
            .minByOrNull {
                // A null distance counts as Float.MAX_VALUE, so such an entry wins only when no
                // other entry has an address; with distances 120 and null, the 120 m entry is
                // chosen.
                getDistanceToUserLocation(
                    currentLocation,
                    it.latitude,
                    it.longitude
                ) ?: Float.MAX_VALUE
            }
    }

    // The stamp's own coordinates, when set, are appended to its additional locations
    private fun getAllLocations(stamp: RealmStampItem?) : List<RealmStampLocation>? {
        if (stamp == null) return null

        val list = stamp.locations?.toMutableList() ?: mutableListOf()

        if (stamp.latitude != null && stamp.longitude != null) {
            list.add(
                RealmStampLocation(
                    stamp.radius,
                    stamp.latitude,
                    stamp.longitude,
                    stamp.address,
                    stamp.title
                )
            )
        }

        return list
    }

    private fun isLocationInRadius(userLocation: Location,
                                   latitude: Double,
                                   longitude: Double,
                                   radius: Int): Boolean {
        // distanceBetween writes the distance in meters into the first array slot; a point exactly
        // on the radius counts as inside.
        val distance = FloatArray(1)
        Location.distanceBetween(
            userLocation.latitude,
            userLocation.longitude,
            latitude,
            longitude,
            distance
        )
        return distance[0] <= radius
    }

    private fun getDistanceToUserLocation(userLocation: Location?,
                                          latitude: Double?,
                                          longitude: Double?): Float? {
        if (userLocation == null || latitude == null || longitude == null) {
            return null
        }
        // A Location with no provider serves only to hold the coordinates for distanceTo.
        val location = Location("").apply {
            this.latitude = latitude
            this.longitude = longitude
        }
        return location.distanceTo(userLocation)
    }

    fun isStampInRadius(stamp: RealmStampItem?, userLocation: Location?): Boolean {
        if (stamp == null || userLocation == null) {
            return false
        }

        // The stamp's own point is checked first and returns at once; otherwise the extra
        // locations are scanned, and a null list yields false.
        if (stamp.latitude != null && stamp.longitude != null) {
            if (isLocationInRadius(
                    userLocation,
                    stamp.latitude,
                    stamp.longitude,
                    stamp.radius
                )
            ) {
                return true
            }
        }

        val additionalInRadius = stamp.locations?.firstOrNull {
            isLocationInRadius(
                userLocation,
                it.latitude,
                it.longitude,
                it.radius
            )
        } != null

        return additionalInRadius
    }
}
