/*
 * Realm accessor pairs for a blog item: long id, gadgetId and createdAt, string title and body, a
 * commentsAllowed flag, and a link to one Photo object rather than a list.
 */
package io.realm;

import com.lannoren.appmakerstorenative.data.realm.Photo;

public interface com_lannoren_appmakerstorenative_data_gadget_item_RealmBlogItemRealmProxyInterface {
    String realmGet$body();

    boolean realmGet$commentsAllowed();

    long realmGet$createdAt();

    long realmGet$gadgetId();

    long realmGet$id();

    Photo realmGet$photo();

    String realmGet$title();

    void realmSet$body(String body);

    void realmSet$commentsAllowed(boolean commentsAllowed);

    void realmSet$createdAt(long createdAt);

    void realmSet$gadgetId(long gadgetId);

    void realmSet$id(long id);

    void realmSet$photo(Photo photo);

    void realmSet$title(String title);
}
