/*
 * Declares getter and setter pairs for three String fields, channelId, name and uploadId, with no
 * numeric id.
 */
package io.realm;

public interface com_lannoren_appmakerstorenative_data_realm_YouTubeChannelRealmProxyInterface {
    String realmGet$channelId();

    String realmGet$name();

    String realmGet$uploadId();

    void realmSet$channelId(String channelId);

    void realmSet$name(String name);

    void realmSet$uploadId(String uploadId);
}
