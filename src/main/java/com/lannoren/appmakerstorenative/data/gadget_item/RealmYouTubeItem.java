/*
 * Holds one YouTube entry as a Realm row that Gson fills from JSON, tied to a gadget by gadgetId.
 * The entry is either a video or a channel, and urlType records which.
 */
package com.lannoren.appmakerstorenative.data.gadget_item;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmYouTubeItem extends RealmObject implements RealmItem, RealmListItem {

    /**
     * Realm queries must use the Java field name urlType, not the JSON key url_type.
     */
    public static final String FIELD_URL_TYPE = "urlType";

    /**
     * Expected values of urlType; an entry whose urlType matches neither constant fits neither
     * case.
     */
    public static final String TYPE_VIDEO = "video";
    public static final String TYPE_CHANNEL = "channel";

    @PrimaryKey
    private long id;

    private String title;
    private String url;
    /**
     * Gson reads this from the movie_key JSON key.
     */
    @SerializedName("movie_key")
    private String movieKey;
    @SerializedName("url_type")
    private String urlType;
    private String channel;
    private long gadgetId;

    public RealmYouTubeItem() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMovieKey() {
        return movieKey;
    }

    public void setMovieKey(String movieKey) {
        this.movieKey = movieKey;
    }

    public String getUrlType() {
        return urlType;
    }

    public void setUrlType(String urlType) {
        this.urlType = urlType;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    @Override
    public long getId() {
        return id;
    }

    public long getGadgetId() {
        return gadgetId;
    }

    @Override
    public void setGadgetId(long gadgetId) {
        this.gadgetId = gadgetId;
    }

    @Override
    public String getListTitle() {
        return title;
    }

    @Override
    public void deleteCascade() {
    }
}
