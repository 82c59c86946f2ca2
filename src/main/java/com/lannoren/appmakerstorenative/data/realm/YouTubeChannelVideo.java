/*
 * Caches one video from a channel's uploads for the you_tube gadget as a Realm row keyed by its
 * video key. The channel is held as a plain name string, not as a Realm link to YouTubeChannel, so
 * a video is tied to its channel only by matching channelName against YouTubeChannel's name.
 * Accessors pass through realmGet$/realmSet$, so on a managed row the setters change the database
 * and need a write transaction.
 */
package com.lannoren.appmakerstorenative.data.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_lannoren_appmakerstorenative_data_realm_YouTubeChannelVideoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * A video of a YouTube channel's uploads playlist, cached for the you_tube gadget.
 */
public class YouTubeChannelVideo extends RealmObject
        implements com_lannoren_appmakerstorenative_data_realm_YouTubeChannelVideoRealmProxyInterface {

    /**
     * As the primary key, each video key appears at most once in a Realm, so a second row with the
     * same key cannot be created.
     */
    @PrimaryKey
    private String videoKey;
    private String videoTitle;
    /**
     * The channel name is copied into every video. Renaming a channel row therefore leaves its
     * videos under the old name until each one is updated.
     */
    private String channelName;
    /** publication time, in milliseconds */
    private long uploaded;

    public YouTubeChannelVideo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getVideoKey() {
        return realmGet$videoKey();
    }

    public void setVideoKey(String videoKey) {
        realmSet$videoKey(videoKey);
    }

    public String getVideoTitle() {
        return realmGet$videoTitle();
    }

    public void setVideoTitle(String videoTitle) {
        realmSet$videoTitle(videoTitle);
    }

    public String getChannelName() {
        return realmGet$channelName();
    }

    public void setChannelName(String channelName) {
        realmSet$channelName(channelName);
    }

    public long getUploaded() {
        return realmGet$uploaded();
    }

    public void setUploaded(long uploaded) {
        realmSet$uploaded(uploaded);
    }

    @Override
    public String realmGet$videoKey() {
        return videoKey;
    }

    @Override
    public String realmGet$videoTitle() {
        return videoTitle;
    }

    @Override
    public String realmGet$channelName() {
        return channelName;
    }

    @Override
    public long realmGet$uploaded() {
        return uploaded;
    }

    @Override
    public void realmSet$videoKey(String videoKey) {
        this.videoKey = videoKey;
    }

    @Override
    public void realmSet$videoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    @Override
    public void realmSet$channelName(String channelName) {
        this.channelName = channelName;
    }

    @Override
    public void realmSet$uploaded(long uploaded) {
        this.uploaded = uploaded;
    }
}
