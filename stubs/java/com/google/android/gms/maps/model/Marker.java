// Stand-in for Google Play services (not served here): com.google.android.gms.maps.model.Marker, a marker a GoogleMap keeps (nothing is drawn).
package com.google.android.gms.maps.model;

/**
 * Every field is final and copied once from the options. The Play services Marker can be changed
 * after it is added (setPosition, setTag, remove and so on), but this stub offers getters only.
 */
public final class Marker {
    private final String id;
    private final LatLng position;
    private final String title;
    private final String snippet;
    private final BitmapDescriptor icon;
    private final boolean flat;
    private final float rotation;

    /** Made by GoogleMap.addMarker. */
    public Marker(String id, MarkerOptions options) {
        if (options.getPosition() == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        this.id = id;
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.snippet = options.getSnippet();
        this.icon = options.getIcon();
        this.flat = options.isFlat();
        this.rotation = options.getRotation();
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public boolean isFlat() {
        return flat;
    }

    public float getRotation() {
        return rotation;
    }

    @Override
    public String toString() {
        return "Marker{" + id + " at " + position + ", title=" + title + ", icon=" + icon + "}";
    }
}
