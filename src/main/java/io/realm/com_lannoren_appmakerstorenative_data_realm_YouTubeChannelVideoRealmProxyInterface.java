/*
 * Declares getter and setter pairs for three String fields, videoKey, videoTitle and channelName,
 * and a long uploaded.
 */
package io.realm;

public interface com_lannoren_appmakerstorenative_data_realm_YouTubeChannelVideoRealmProxyInterface {
    String realmGet$videoKey();

    String realmGet$videoTitle();

    String realmGet$channelName();

    /**
     * uploaded is a long, and no unit is given in these declarations.
     */
    long realmGet$uploaded();

    void realmSet$videoKey(String videoKey);

    void realmSet$videoTitle(String videoTitle);

    void realmSet$channelName(String channelName);

    void realmSet$uploaded(long uploaded);
}
