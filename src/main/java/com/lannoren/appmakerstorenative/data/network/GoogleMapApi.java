/*
 * Declares the Google geocoding lookups: address from coordinates asynchronously, and coordinates
 * from an address synchronously.
 */
package com.lannoren.appmakerstorenative.data.network;

import com.lannoren.appmakerstorenative.data.entity.GoogleMapApiResponse;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

public interface GoogleMapApi {
    @GET("/maps/api/geocode/json")
    void getNameByCoordinates(@Query("latlng") String latLong, @Query("language") String lang, Callback<GoogleMapApiResponse> callback);

    /**
     * Blocks the calling thread until the response arrives, so it must run off Android's main
     * thread.
     */
    @GET("/maps/api/geocode/json")
    GoogleMapApiResponse getCoordinatesByName(@Query("address") String address, @Query("language") String lang);
}
