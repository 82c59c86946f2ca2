/*
 * Holds one stamp as a Realm row that Gson fills from JSON, where @SerializedName maps snake_case
 * keys such as interval_minutes onto camelCase fields. The stamp owns two photos, a list of
 * locations and a list of issuances, and deleteCascade removes all of them when the stamp is
 * dropped. The interval is stored in minutes and converted to milliseconds on read. The
 * last-update time is not stored; it is worked out each call from the newest issuance timestamp.
 */
package com.lannoren.appmakerstorenative.data.gadget_item;

import com.lannoren.appmakerstorenative.data.realm.Photo;
import com.lannoren.appmakerstorenative.data.realm.RealmIssuance;
import com.lannoren.appmakerstorenative.data.realm.RealmStampLocation;
import com.lannoren.appmakerstorenative.managers.RealmUtils;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmStampItem extends RealmObject implements RealmItem {

    /**
     * Realm query field names; FIELD_ISSUANCE_ID is a link path that matches stamps through the id
     * of any object in their issuances list.
     */
    public static final String FIELD_ID = "id";
    public static final String FIELD_ISSUANCE_ID = "issuances.id";
    public static final String MINUTES = "minutes";
    public static final String DAYS = "days";

    /**
     * A unique key per stamp, so Realm insert-or-update calls replace the existing row with the
     * same id rather than adding a second one.
     */
    @PrimaryKey
    private long id;

    @SerializedName("is_unlimited")
    private boolean isUnlimited;
    private String title;
    private String description;
    private int radius;
    /**
     * Boxed Double, so a stamp with no coordinates in the JSON keeps null here instead of 0.0.
     */
    private Double latitude;
    private Double longitude;
    private String address;
    @SerializedName("interval_minutes")
    private int intervalMinutes;
    @SerializedName("time_interval_accuracy")
    private String timeIntervalAccuracy;
    @SerializedName("issued_message")
    private String issuedMessage;
    private Photo photo;
    @SerializedName("last_photo")
    private Photo lastPhoto;
    private int quantity;
    private String code;

    /**
     * Id of the owning gadget, assigned through setGadgetId from the RealmItem contract rather
     * than read under a JSON key of its own.
     */
    private long gadgetId;
    private RealmList<RealmStampLocation> locations;
    private RealmList<RealmIssuance> issuances;

    public RealmStampItem() {
    }

    @Override
    public long getId() {
        return id;
    }

    public RealmList<RealmStampLocation> getLocations() {
        return locations;
    }


    public boolean isUnlimited() {
        return isUnlimited;
    }

    public long getGadgetId() {
        return gadgetId;
    }

    public RealmList<RealmIssuance> getIssuances() {
        return issuances;
    }

    public String getTitle() {
        return title;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getDescription() {
        return description;
    }

    public String getCode() {
        return code;
    }

    public int getRadius() {
        return radius;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }

    public String getIssuedMessage() {
        return issuedMessage;
    }

    public int getIntervalMinutes() {
        return intervalMinutes;
    }

    public long getIntervalMillis() {
        // The 60L widens the product to long before it can overflow int; for example, 90 minutes
        // gives 90 * 60 * 1000 = 5,400,000 ms.
        return intervalMinutes * 60L * 1000;
    }

    public String getAccuracy() {
        return timeIntervalAccuracy;
    }

    public Photo getPhoto() {
        return photo;
    }

    public Photo getLastPhoto() {
        return lastPhoto;
    }

    @Override
    public void setGadgetId(long gadgetId) {
        this.gadgetId = gadgetId;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLocations(RealmList<RealmStampLocation> locations) {
        this.locations = locations;
    }

    public long getLastUpdateSec() {
        // Starts at 0, so a stamp with no issuances reports 0, and only positive updatedAt values
        // can replace it.
        long lastUpdate = 0;
        // A linear scan keeping the largest updatedAt; issuances stamped 100, 250 and 180 return
        // 250.
        for (RealmIssuance issuance : getIssuances()) {
            if (issuance.getUpdatedAt() > lastUpdate) lastUpdate = issuance.getUpdatedAt();
        }
        return lastUpdate;
    }

    public long getLastUpdateMillis() {
        // Treats the scanned value as seconds; 250 becomes 250,000 ms.
        return getLastUpdateSec() * 1000;
    }

    @Override
    public void deleteCascade() {
        // Both photos are owned by this stamp, so they go through RealmUtils.deleteNotNull before
        // the stamp's own row goes.
        RealmUtils.deleteNotNull(photo);
        RealmUtils.deleteNotNull(lastPhoto);
        locations.deleteAllFromRealm();
        // Each issuance cascades to its own children first, because once deleteAllFromRealm runs
        // those objects are invalid and their links can no longer be followed.
        for (RealmIssuance issuance : issuances) issuance.deleteCascade();
        issuances.deleteAllFromRealm();
    }

    @Override
    public String toString() {
        // Only the identity, location and interval fields are printed, which keeps log lines
        // short.
        return "RealmStampItem{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", radius=" + radius +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", intervalMinutes=" + intervalMinutes +
                '}';
    }
}
