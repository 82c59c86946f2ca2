/*
 * Turns the first location fix it receives into a city. It reverse-geocodes the fix's coordinates
 * asynchronously through Retrofit against ForecastSettingsFragment.mapsHost. When the response
 * status is OK, it builds a RealmForecastItem from the first result and passes it to the callback.
 * Later fixes are ignored once coordinates are stored, and a failed request produces no callback.
 * toForecastItem is static, so other code can build items from geocoding results without a
 * listener.
 */
package com.lannoren.appmakerstorenative.gadgets.forecast;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.lannoren.appmakerstorenative.data.entity.GoogleMapApiResponse;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmForecastItem;
import com.lannoren.appmakerstorenative.data.network.GoogleMapApi;

import java.util.Locale;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

class MyLocationListener implements LocationListener, Callback<GoogleMapApiResponse> {
    interface ForecastLocationCallback{
        void onForecastItemReady(RealmForecastItem forecastItem);
    }
    /**
     * -1 in either coordinate means no fix has been handled yet; onLocationChanged checks this
     * before geocoding.
     */
    private double mLatitude = -1;
    private double mLongitude = -1;
    private ForecastLocationCallback mCallback;

    public MyLocationListener(ForecastLocationCallback callback) {
        mCallback = callback;
    }

    @Override
    public void onLocationChanged(Location loc) {
        String language = Locale.getDefault().getLanguage();
        if (language.equals("")) language = "en";

        // Only a fix that arrives while a coordinate is still -1 starts a request, so repeated or
        // second-provider fixes do nothing.
        if (mLatitude == -1 || mLongitude == -1) {
            mLatitude = loc.getLatitude();
            mLongitude = loc.getLongitude();

            RestAdapter adapter = new RestAdapter.Builder()
                    .setEndpoint(ForecastSettingsFragment.mapsHost())
                    .build();

            GoogleMapApi api = adapter.create(GoogleMapApi.class);
            // Sends the coordinates as "latitude,longitude", for example 48.85 and 2.35 become
            // "48.85,2.35". The callback overload makes the call asynchronous, with this object
            // receiving success or failure.
            api.getNameByCoordinates(mLatitude + "," + mLongitude, language, this);
        }
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void success(GoogleMapApiResponse googleMapApiResponse, Response response) {
        if (ForecastSettingsFragment.OK.equals(googleMapApiResponse.getStatus())) {
            // Only the first result is used, and the coordinates passed along are the stored ones
            // from the first fix.
            RealmForecastItem forecastItem = toForecastItem(googleMapApiResponse.getResults().get(0), mLatitude, mLongitude);
            if (mCallback != null) mCallback.onForecastItemReady(forecastItem);
        }
    }

    /** The forecast item of a geocoding result: its area, country and locality at the given place (AutoCompleteAdapter uses it too). */
    static RealmForecastItem toForecastItem(GoogleMapApiResponse.Results result, double mLatitude, double mLongitude) {
            String locality = "";
            String area = "";
            String country = "";

            for (GoogleMapApiResponse.Results.Address address : result.getAddressList()) {
                // Each component is classified by its first type only. A later component of the
                // same type overwrites an earlier one.
                String currentType = address.getTypes().get(0);

                switch (currentType) {
                    case ForecastSettingsFragment.LOCALITY:
                        locality = address.getLongName();
                        break;
                    case ForecastSettingsFragment.ADMINISTRATIVE_AREA_LEVEL_1:
                        area = address.getLongName();
                        break;
                    case ForecastSettingsFragment.COUNTRY:
                        country = address.getLongName();
                        break;
                }
            }

            // The title joins area and country, so "Bavaria" and "Germany" give "Bavaria,
            // Germany", and if neither is found it is just ", ". A locality that is not found
            // stays empty.
            RealmForecastItem forecastItem = new RealmForecastItem(
                    area + ", " + country,
                    locality,
                    String.valueOf(mLatitude),
                    String.valueOf(mLongitude)
            );
            return forecastItem;
    }

    @Override
    public void failure(RetrofitError error) {
    }
}
