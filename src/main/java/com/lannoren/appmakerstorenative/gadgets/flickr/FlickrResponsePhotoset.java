/*
 * Gson maps the photoset answer onto plain holders: the top object carries the status text and the
 * photoset, the photoset carries the owner's name and its list of photos, and each photo carries
 * the id, secret, server, farm and title that identify it. Fields absent from the JSON stay at
 * Gson's defaults, which is null for objects and 0 for farm.
 */
package com.lannoren.appmakerstorenative.gadgets.flickr;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Answer of Flickr's REST method flickr.photosets.getPhotos (format=json): {"photoset": {...}, "stat": "ok"}.
 */
public class FlickrResponsePhotoset {

    /**
     * Callers compare this against a status such as "ok"; photoset is null whenever the JSON has
     * no "photoset" key, so check this first.
     */
    @SerializedName("stat")
    private String status;

    @SerializedName("photoset")
    private Photoset photoset;

    public String getStatus() {
        return status;
    }

    public Photoset getPhotoset() {
        return photoset;
    }

    public static class Photoset {

        @SerializedName("ownername")
        private String nickname;

        @SerializedName("photo")
        private ArrayList<FlickerPhoto> flickerPhotoArrayList;

        public String getNickname() {
            return nickname;
        }

        public ArrayList<FlickerPhoto> getFlickerPhotoArrayList() {
            return flickerPhotoArrayList;
        }
    }

    public static class FlickerPhoto {

        @SerializedName("id")
        private String id;

        @SerializedName("secret")
        private String secret;

        @SerializedName("server")
        private String server;

        @SerializedName("farm")
        private int farm;

        @SerializedName("title")
        private String title;

        public String getId() {
            return id;
        }

        public String getSecret() {
            return secret;
        }

        public String getServer() {
            return server;
        }

        public int getFarm() {
            return farm;
        }

        public String getTitle() {
            return title;
        }
    }
}
