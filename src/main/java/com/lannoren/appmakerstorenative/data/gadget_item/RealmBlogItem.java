/*
 * Realm record for a blog post: title, body, creation time, whether comments are allowed, and an
 * optional Photo, linked to a gadget through gadgetId. Gson reads the annotated fields from
 * snake_case keys. Getters delegate to realmGet$ accessors that Realm's managed subclasses
 * override, and the post's list title is its title. deleteCascade passes the linked Photo to
 * RealmUtils.deleteNotNull.
 */
package com.lannoren.appmakerstorenative.data.gadget_item;

import com.lannoren.appmakerstorenative.data.realm.Photo;
import com.lannoren.appmakerstorenative.managers.RealmUtils;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_lannoren_appmakerstorenative_data_gadget_item_RealmBlogItemRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class RealmBlogItem extends RealmObject implements RealmItem, RealmListItem,
        com_lannoren_appmakerstorenative_data_gadget_item_RealmBlogItemRealmProxyInterface {

    /**
     * These are Java field names, which Realm queries and sorts use, for example sorting by
     * FIELD_TITLE or looking up by PRIMARY_KEY.
     */
    public static final String FIELD_TITLE = "title";
    public static final String PRIMARY_KEY = "id";

    @PrimaryKey
    private long id;
    private long gadgetId;
    private String title;
    @SerializedName("created_at")
    private long createdAt;
    private Photo photo;
    private String body;
    @SerializedName("comments_allowed")
    private boolean commentsAllowed;

    @Override
    public long getId() {
        return realmGet$id();
    }

    public String getTitle() {
        return realmGet$title();
    }

    public String getBody() {
        return realmGet$body();
    }

    public long getCreatedAt() {
        return realmGet$createdAt();
    }

    public boolean isCommentsAllowed() {
        return realmGet$commentsAllowed();
    }

    public String getOriginalPhoto() {
        // A missing photo yields null instead of a NullPointerException; otherwise the Photo's
        // original value is returned.
        if(realmGet$photo() != null) {
            return realmGet$photo().getOriginal();
        }else {
            return null;
        }
    }

    @Override
    public void setGadgetId(long gadgetId) {
        realmSet$gadgetId(gadgetId);
    }

    @Override
    public void deleteCascade() {
        // Deleting the post alone removes only the link and leaves the Photo object in Realm, so
        // the photo is handed to RealmUtils.deleteNotNull here.
        RealmUtils.deleteNotNull(realmGet$photo());
    }

    @Override
    public String getListTitle() {
        return realmGet$title();
    }

    public RealmBlogItem() {
        // Managed proxies need their Realm context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$body() {
        return this.body;
    }

    @Override
    public boolean realmGet$commentsAllowed() {
        return this.commentsAllowed;
    }

    @Override
    public long realmGet$createdAt() {
        return this.createdAt;
    }

    @Override
    public long realmGet$gadgetId() {
        return this.gadgetId;
    }

    @Override
    public long realmGet$id() {
        return this.id;
    }

    @Override
    public Photo realmGet$photo() {
        return this.photo;
    }

    @Override
    public String realmGet$title() {
        return this.title;
    }

    @Override
    public void realmSet$body(String body) {
        this.body = body;
    }

    @Override
    public void realmSet$commentsAllowed(boolean commentsAllowed) {
        this.commentsAllowed = commentsAllowed;
    }

    @Override
    public void realmSet$createdAt(long createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void realmSet$gadgetId(long gadgetId) {
        this.gadgetId = gadgetId;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$photo(Photo photo) {
        this.photo = photo;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }
}
