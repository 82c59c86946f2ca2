/*
 * Declares getter and setter pairs for a stored feed item. It covers text fields such as title,
 * link, author, description, content, contentType and contentUrl, plus the audio enclosure type
 * and URL and an image URL. It also covers the publication date held both as a string and as the
 * long pubDateMillis, a boolean favorite flag, and the long fields id, parentId and gadgetId.
 */
package io.realm;

public interface com_lannoren_appmakerstorenative_data_realm_RssItemRealmProxyInterface {
    String realmGet$audioEnclosureType();

    String realmGet$audioEnclosureUrl();

    String realmGet$author();

    String realmGet$content();

    String realmGet$contentType();

    String realmGet$contentUrl();

    String realmGet$description();

    boolean realmGet$favorite();

    long realmGet$gadgetId();

    String realmGet$guid();

    long realmGet$id();

    String realmGet$link();

    long realmGet$parentId();

    String realmGet$pubDate();

    long realmGet$pubDateMillis();

    String realmGet$title();

    String realmGet$urlImage();

    void realmSet$audioEnclosureType(String audioEnclosureType);

    void realmSet$audioEnclosureUrl(String audioEnclosureUrl);

    void realmSet$author(String author);

    void realmSet$content(String content);

    void realmSet$contentType(String contentType);

    void realmSet$contentUrl(String contentUrl);

    void realmSet$description(String description);

    void realmSet$favorite(boolean favorite);

    void realmSet$gadgetId(long gadgetId);

    void realmSet$guid(String guid);

    void realmSet$id(long id);

    void realmSet$link(String link);

    void realmSet$parentId(long parentId);

    void realmSet$pubDate(String pubDate);

    void realmSet$pubDateMillis(long pubDateMillis);

    void realmSet$title(String title);

    void realmSet$urlImage(String urlImage);
}
