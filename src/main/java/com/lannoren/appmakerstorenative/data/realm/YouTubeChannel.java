/*
 * Caches a YouTube channel's id and a second id, stored as uploadId, under the channel's name. All
 * getters and setters go through realmGet$/realmSet$, so on a managed row they read and write the
 * database, and the setters then need a write transaction.
 */
package com.lannoren.appmakerstorenative.data.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_lannoren_appmakerstorenative_data_realm_YouTubeChannelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Cache of a YouTube channel's ids, looked up by the channel name of a you_tube gadget item.
 */
public class YouTubeChannel extends RealmObject
        implements com_lannoren_appmakerstorenative_data_realm_YouTubeChannelRealmProxyInterface {

    private String channelId;
    /**
     * The name is the primary key, not channelId, so there is at most one row per channel name,
     * and a lookup by name finds that row directly.
     */
    @PrimaryKey
    private String name;
    private String uploadId;

    public YouTubeChannel() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getChannelId() {
        return realmGet$channelId();
    }

    public void setChannelId(String channelId) {
        realmSet$channelId(channelId);
    }

    public String getName() {
        return realmGet$name();
    }

    /**
     * On a row already in Realm, this would change its primary key, so set the name before the
     * object is copied in.
     */
    public void setName(String name) {
        realmSet$name(name);
    }

    public String getUploadId() {
        return realmGet$uploadId();
    }

    public void setUploadId(String uploadId) {
        realmSet$uploadId(uploadId);
    }

    @Override
    public String realmGet$channelId() {
        return channelId;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$uploadId() {
        return uploadId;
    }

    @Override
    public void realmSet$channelId(String channelId) {
        this.channelId = channelId;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$uploadId(String uploadId) {
        this.uploadId = uploadId;
    }
}
