/*
 * Declares Retrofit calls that fetch public photos from Flickr, either from a user's public feed
 * or from a photoset, each delivered asynchronously to a Callback.
 */
package com.lannoren.appmakerstorenative.data.network;

import com.lannoren.appmakerstorenative.gadgets.flickr.FlickrResponsePhotoset;
import com.lannoren.appmakerstorenative.gadgets.flickr.FlickrResponseRss;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

public interface FlickerApi {

    /**
     * Base hosts for building the client; the paths below are appended to whichever one is chosen.
     */
    String BASE_URL = "http://api.flickr.com";
    String BASE_URL_WITH_HTTPS = "https://api.flickr.com";

    String PATH_RSS = "/services/feeds/photos_public.gne";

    @GET(PATH_RSS)
    void getFlickerItemsByRSS(@Query("id") String userId, @Query("lang") String language,
                              @Query("format") String format, Callback<FlickrResponseRss> callback);

    /**
     * Method, format and nojsoncallback are fixed in the path; each call supplies only the key and
     * the photoset id.
     */
    @GET("/services/rest/?method=flickr.photosets.getPhotos&format=json&nojsoncallback=1")
    void getFlickerItemsByPhotoset(@Query("api_key") String apiKey, @Query("photoset_id") String photosetId,
                                   Callback<FlickrResponsePhotoset> callback);

}
