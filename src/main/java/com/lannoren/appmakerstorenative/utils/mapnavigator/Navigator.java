/*
 * Set the key, mode and listener before calling findDirectionsAndShow. It downloads and parses the
 * JSON on a new thread, then draws and calls the listener on the main thread, where GoogleMap must
 * be used. The listener gets null directions when the request or parsing failed. Lines from every
 * call add up in the list getPathLines returns, and nothing here removes them from the map.
 */
package com.lannoren.appmakerstorenative.utils.mapnavigator;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Directions between two points from Google's Directions API (the host named by the JVM system property
 * directions.domain, else Google's), drawn on the map as the routes' lines (after tyczj/MapNavigator).
 */
public class Navigator {
    private static final String GOOGLE_MAPS = "https://maps.googleapis.com";

    public interface OnPathSetListener {
        void onPathSet(Directions directions);
    }

    public static class Directions {
        public String status;
        public List<Route> routes;
    }

    public static class Route {
        public String summary;
        /**
         * Within Route, Polyline names the nested class below, not the Maps Polyline held in the
         * lines field.
         */
        @SerializedName("overview_polyline")
        public Polyline overviewPolyline;

        public static class Polyline {
            public String points;
        }
    }

    private final LatLng start;
    private final LatLng end;
    private String apiKey = "";
    private String mode = "driving";
    private OnPathSetListener listener;
    private final List<Polyline> lines = new ArrayList<>();

    public Navigator(LatLng start, LatLng end) {
        this.start = start;
        this.end = end;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setOnPathSetListener(OnPathSetListener listener) {
        this.listener = listener;
    }

    /** The lines of the routes found, as drawn on the map. */
    public List<Polyline> getPathLines() {
        return lines;
    }

    /** Asks for the directions in the background and draws the routes (only the first unless showAlternatives). */
    public void findDirectionsAndShow(final GoogleMap map, final boolean showAlternatives) {
        new Thread(() -> {
            Directions directions = null;
            try {
                // Only the key is URL-encoded. mode goes in as given, and coordinates as Java
                // prints doubles, e.g. 52.52,13.405.
                String url = System.getProperty("directions.domain", GOOGLE_MAPS) + "/maps/api/directions/json?origin="
                        + start.latitude + "," + start.longitude + "&destination=" + end.latitude + "," + end.longitude
                        + "&mode=" + mode + "&alternatives=" + showAlternatives + "&key=" + URLEncoder.encode(apiKey, "UTF-8");
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                // An HTTP error status makes getInputStream throw an IOException, which is caught
                // below, so the listener gets null.
                try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                    directions = new Gson().fromJson(reader, Directions.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            final Directions result = directions;
            new Handler(Looper.getMainLooper()).post(() -> show(map, result, showAlternatives));
        }).start();
    }

    private void show(GoogleMap map, Directions directions, boolean showAlternatives) {
        if (map != null && directions != null && directions.routes != null) {
            // Route 0 is drawn blue and 8 pixels wide; later routes are drawn only with
            // showAlternatives, in gray. A route without overview_polyline is skipped but keeps
            // its index, so if that is route 0, no blue line appears.
            for (int i = 0; i < directions.routes.size() && (i == 0 || showAlternatives); i++) {
                Route route = directions.routes.get(i);
                if (route.overviewPolyline == null) continue;
                lines.add(map.addPolyline(new PolylineOptions().addAll(decode(route.overviewPolyline.points))
                        .color(i == 0 ? Color.BLUE : Color.GRAY).width(8)));
            }
        }
        if (listener != null) listener.onPathSet(directions);
    }

    /** Google's encoded polyline format. */
    static List<LatLng> decode(String encoded) {
        List<LatLng> points = new ArrayList<>();
        int index = 0;
        int lat = 0;
        int lng = 0;
        // Each pass reads one point: latitude, then longitude, each as a change from the previous
        // point.
        while (index < encoded.length()) {
            int[] delta = new int[2];
            for (int k = 0; k < 2; k++) {
                int shift = 0;
                int result = 0;
                int b;
                do {
                    // Each character minus 63 carries 5 bits, lowest first, and 0x20 means another
                    // character follows. In "gE", 'g' is 40, which adds 8 and goes on; 'E' is 6,
                    // which adds 6 << 5 = 192, so result is 200.
                    b = encoded.charAt(index++) - 63;
                    result |= (b & 0x1f) << shift;
                    shift += 5;
                } while (b >= 0x20);
                // The low bit is the sign: 200 gives 100, while 1 gives ~0, which is -1.
                delta[k] = (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
            }
            lat += delta[0];
            lng += delta[1];
            // Values are in 1e-5 degrees, so a running total of 100 is 0.001. A string that ends
            // inside a point throws StringIndexOutOfBoundsException from charAt.
            points.add(new LatLng(lat / 1e5, lng / 1e5));
        }
        return points;
    }
}
