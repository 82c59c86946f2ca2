/*
 * Realm record for one Aparat entry, filled by Gson from aparat_id, url_type and plain keys, tied
 * to a gadget through gadgetId and optionally to a parent entry through parentId. Accessors
 * delegate to realmGet$ and realmSet$, so Realm's managed subclasses read and write the database
 * while unmanaged copies keep values in the fields. RealmAparatItemsWrapper gives Gson a target
 * for a JSON object whose items array holds these records.
 */
package com.lannoren.appmakerstorenative.data.gadget_item;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_lannoren_appmakerstorenative_data_gadget_item_RealmAparatItemRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.List;

public class RealmAparatItem extends RealmObject implements RealmItem, RealmListItem,
        com_lannoren_appmakerstorenative_data_gadget_item_RealmAparatItemRealmProxyInterface {

    /**
     * Matches the Java field name urlType, which is the name Realm queries use; the URL_TYPE_
     * constants below are values to compare against it.
     */
    public static final String FIELD_URL_TYPE = "urlType";
    public static final String URL_TYPE_CHANNEL = "channel";
    public static final String URL_TYPE_VIDEO = "video";
    /**
     * Unique among stored items; a second item with the same id is either rejected or replaces the
     * first, depending on the insert method.
     */
    @PrimaryKey
    private long id;
    /**
     * parentId and urlType can be changed after parsing through setParentId and setUrlType, unlike
     * the other JSON fields, which have only getters.
     */
    private long parentId;
    private long gadgetId;
    @SerializedName("aparat_id")
    private String aparatId;
    private String title;
    @SerializedName("url_type")
    private String urlType; // channel
    private String image;
    private String frame;

    public RealmAparatItem() {
        // Managed proxies need their Realm context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public long getParentId() {
        return realmGet$parentId();
    }

    public void setParentId(long parentId) {
        realmSet$parentId(parentId);
    }

    public void setUrlType(String urlType) {
        realmSet$urlType(urlType);
    }

    public long getGadgetId() {
        return realmGet$gadgetId();
    }

    public String getAparatId() {
        return realmGet$aparatId();
    }

    public String getTitle() {
        return realmGet$title();
    }

    public String getUrlType() {
        return realmGet$urlType();
    }

    public String getImage() {
        return realmGet$image();
    }

    public String getFrame() {
        return realmGet$frame();
    }

    @Override
    public void setGadgetId(long gadgetId) {
        realmSet$gadgetId(gadgetId);
    }

    @Override
    public long getId() {
        return realmGet$id();
    }

    @Override
    public void deleteCascade() {

    }

    @Override
    public String getListTitle() {
        return null;
    }

    @Override
    public String realmGet$aparatId() {
        return this.aparatId;
    }

    @Override
    public String realmGet$frame() {
        return this.frame;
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
    public String realmGet$image() {
        return this.image;
    }

    @Override
    public long realmGet$parentId() {
        return this.parentId;
    }

    @Override
    public String realmGet$title() {
        return this.title;
    }

    @Override
    public String realmGet$urlType() {
        return this.urlType;
    }

    @Override
    public void realmSet$aparatId(String aparatId) {
        this.aparatId = aparatId;
    }

    @Override
    public void realmSet$frame(String frame) {
        this.frame = frame;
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
    public void realmSet$image(String image) {
        this.image = image;
    }

    @Override
    public void realmSet$parentId(long parentId) {
        this.parentId = parentId;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$urlType(String urlType) {
        this.urlType = urlType;
    }

    /**
     * Not a Realm object; it only shapes deserialization of a JSON object with an items array, and
     * the list stays unmanaged until it is copied into Realm.
     */
    public static class RealmAparatItemsWrapper {
        public List<RealmAparatItem> items;
    }
}
