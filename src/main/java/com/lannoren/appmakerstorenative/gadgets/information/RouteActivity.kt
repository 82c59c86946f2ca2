/*
 * Shows the given information items as markers on a map created in code and fits the camera to
 * them. Tapping a marker's info window finds the item by its title and shows that item's
 * MapPopupFragment, which calls back route or onItemRemove. route asks the fused location provider
 * for the last known position. If there is one, the user picks a travel mode, and the mode goes
 * with both positions to RouteActivityShowPathFromMyLocationToClosure; without a position or
 * without permission, an error dialog appears. The MapView receives the activity's lifecycle
 * calls.
 */
package com.lannoren.appmakerstorenative.gadgets.information

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.lannoren.appmakerstorenative.BaseAppActivity
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.gadget_item.RealmInformationItem
import com.lannoren.appmakerstorenative.utils.mapnavigator.Navigator

/**
 * The information items on a map; an item's info window opens its [MapPopupFragment], whose route button shows the
 * way from the user's location in the travel mode the user picks.
 */
class RouteActivity : BaseAppActivity(), MapPopupFragment.MapPopupCallback {

    companion object {
        private const val ARG_GADGET_ID = "gadget_id"
        private const val ARG_ITEMS = "arg_items"

        fun startLight(activity: Activity, gadgetId: Long, isPagination: Boolean, selectedCategoryId: Long,
                       isTeamAdding: Boolean, itemIds: List<Long>?, items: List<RealmInformationItem>?) {
            // Only the gadget id and the items go into the intent; the items are copied into an
            // ArrayList, which is empty when items is null.
            activity.startActivity(Intent(activity, RouteActivity::class.java)
                    .putExtra(ARG_GADGET_ID, gadgetId)
                    .putParcelableArrayListExtra(ARG_ITEMS, ArrayList(items ?: emptyList())))
        }

        fun start(activity: Activity, gadgetId: Long, isPagination: Boolean, infoItem: RealmInformationItem?) {
            // Passes one item, or none when infoItem is null, with its id as the only id.
            startLight(activity, gadgetId, isPagination, 0, false, listOfNotNull(infoItem?.id), listOfNotNull(infoItem))
        }
    }

    object MapUtils {
        fun zoomToFitAllMarkers(map: GoogleMap?, padding: Int, animate: Boolean, locations: List<LatLng>) {
            if (locations.isNotEmpty()) {
                // Posting to the main looper runs the zoom on a later pass of the main thread's
                // queue; with no locations nothing is posted.
                Handler(Looper.getMainLooper()).post(RouteActivityMapUtilsZoomToFitAllMarkersClosure(locations, padding, animate, map))
            }
        }
    }

    var googleMap: GoogleMap? = null
    var navigator: Navigator? = null
    /**
     * The theme's action bar height in pixels, used as padding when fitting the markers.
     */
    val actionBarSize: Int
        get() {
            val value = TypedValue()
            theme.resolveAttribute(android.R.attr.actionBarSize, value, true)
            return TypedValue.complexToDimensionPixelSize(value.data, resources.displayMetrics)
        }

    private var gadgetId = 0L
    private lateinit var mapView: MapView
    private val items = mutableListOf<RealmInformationItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        applyTheme()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_route)
        gadgetId = intent.getLongExtra(ARG_GADGET_ID, 0)
        intent.getParcelableArrayListExtra<RealmInformationItem>(ARG_ITEMS)?.let { items.addAll(it) }
        mapView = MapView(this)
        // The map view gets onCreate with the saved state here, and onResume, onPause and
        // onDestroy below; a MapView added by hand needs these calls forwarded.
        mapView.onCreate(savedInstanceState)
        findViewById<FrameLayout>(R.id.flMap).addView(mapView)
        mapView.getMapAsync { map ->
            googleMap = map
            // One marker is added per item, with its title and address; each item must have both
            // coordinates, because a missing one throws here.
            val points = items.map { item ->
                val position = LatLng(item.latitude!!, item.longitude!!)
                map.addMarker(MarkerOptions().position(position).title(item.title).snippet(item.address))
                position
            }
            // Markers map back to items by title; if two items share a title, the first one in the
            // list opens.
            map.setOnInfoWindowClickListener { marker -> items.find { it.title == marker.title }?.let { showPopup(it) } }
            // Uses the action bar height as padding, with no animation.
            MapUtils.zoomToFitAllMarkers(map, actionBarSize, false, points)
        }
    }

    private fun showPopup(item: RealmInformationItem) {
        // Replacing keeps only one popup at a time, and the back stack entry lets Back close it.
        supportFragmentManager.beginTransaction()
                .replace(R.id.flPopup, MapPopupFragment.newInstance(gadgetId, item))
                .addToBackStack(MapPopupFragment::class.java.name)
                .commit()
    }

    override fun route(latitude: Double, longitude: Double) {
        try {
            // lastLocation can be null when the device has no recent fix; that case gets the error
            // dialog below.
            LocationServices.getFusedLocationProviderClient(this).lastLocation.addOnSuccessListener { location ->
                if (location == null) {
                    AlertDialog.Builder(this).setMessage(R.string.error_unable_to_find_your_location)
                            .setPositiveButton(R.string.ok, RouteActivityResolveCoordinatesClosure).show()
                } else {
                    showRouteModeDialog(RouteActivityShowPathFromMyLocationToClosure(this,
                            LatLng(location.latitude, location.longitude), LatLng(latitude, longitude)))
                }
            }
        } catch (e: SecurityException) {
            // A SecurityException is thrown when location permission is not granted, and it shows
            // the same message as a missing location.
            AlertDialog.Builder(this).setMessage(R.string.error_unable_to_find_your_location)
                    .setPositiveButton(R.string.ok, RouteActivityResolveCoordinatesClosure).show()
        }
    }

    private fun showRouteModeDialog(onSelectUnit: (Int) -> Unit) {
        // The entries come from the route-modes array, and the closure wrapping onSelectUnit
        // handles the pick.
        AlertDialog.Builder(this)
                .setTitle(R.string.information_route_mode)
                .setItems(R.array.information_route_modes, RouteActivityShowRouteModeDialogClosure(onSelectUnit))
                .show()
    }

    override fun onItemRemove(itemId: Long) {
        // Removes every item with that id from the list searched on info-window clicks.
        items.removeAll { it.id == itemId }
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onPause() {
        // The map is paused before the activity, and in onDestroy it is destroyed before the
        // activity.
        mapView.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        mapView.onDestroy()
        super.onDestroy()
    }
}
