/*
 * Realm record of one booking: client contact fields, start, end and creation times, urgency,
 * order number, status, a name and a list of BookingService entries, tied to a gadget through
 * gadgetId. Gson fills the annotated fields from snake_case keys. The getters call realmGet$, so
 * Realm's managed subclasses read the values from the database. The iphoneUser field is kept out
 * of Realm. deleteCascade deletes the linked services from Realm.
 */
package com.lannoren.appmakerstorenative.data.gadget_item;

import com.lannoren.appmakerstorenative.data.realm.BookingService;
import com.lannoren.appmakerstorenative.gadgets.booking.BookingDayJson;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.com_lannoren_appmakerstorenative_data_gadget_item_RealmBookingItemRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class RealmBookingItem extends RealmObject implements RealmItem,
        com_lannoren_appmakerstorenative_data_gadget_item_RealmBookingItemRealmProxyInterface {
    /**
     * Holds the Java field name startAt, which Realm queries and sorts need, not the JSON key
     * start_at.
     */
    public static final String FIELD_START_AT = "startAt";

    @PrimaryKey
    private long id;
    @Ignore
    @SerializedName("iphone_user")
    private BookingDayJson.IphoneUser iphoneUser;
    private long gadgetId;
    @SerializedName("created_at")
    private long createdAt;
    /**
     * start_at, end_at and created_at are stored as the raw long from JSON; no unit or time zone
     * is applied here.
     */
    @SerializedName("start_at")
    private long startAt;
    @SerializedName("end_at")
    private long endAt;
    /**
     * Gson maps is_urgent into this field; Realm knows it by the field name isUrgent, which is the
     * name queries would use.
     */
    @SerializedName("is_urgent")
    private boolean isUrgent;

    @SerializedName("client_name")
    private String clientName;
    @SerializedName("client_phone")
    private String clientPhone;
    @SerializedName("client_email")
    private String clientEmail;
    @SerializedName("client_text")
    private String clientText;
    @SerializedName("client_born")
    private String clientBorn;

    /**
     * order_num and status are stored as plain ints; nothing in this class gives particular values
     * a meaning.
     */
    @SerializedName("order_num")
    private int orderNum;

    private String name;
    private int status;

    /**
     * The elements are separate Realm objects that the booking only links to, so deleting the
     * booking alone leaves them stored.
     */
    private RealmList<BookingService> services;

    public RealmList<BookingService> getServices() {
        return realmGet$services();
    }

    public BookingDayJson.IphoneUser getIphoneUser() {
        // Reads the field directly because an ignored field has no realmGet$ accessor; on an
        // object fetched from Realm it was never filled, so this returns null.
        return iphoneUser;
    }

    public String getClientBorn() {
        return realmGet$clientBorn();
    }

    public String getClientEmail() {
        return realmGet$clientEmail();
    }

    public String getClientName() {
        return realmGet$clientName();
    }

    public String getClientPhone() {
        return realmGet$clientPhone();
    }

    public String getClientText() {
        return realmGet$clientText();
    }

    public boolean isUrgent() {
        return realmGet$isUrgent();
    }

    public String getName() {
        return realmGet$name();
    }

    public int getOrderNum() {
        return realmGet$orderNum();
    }

    public int getStatus() {
        return realmGet$status();
    }

    public long getStartAt() {
        return realmGet$startAt();
    }

    public long getEndAt() {
        return realmGet$endAt();
    }

    public long getCreatedAt() {
        return realmGet$createdAt();
    }

    @Override
    public void setGadgetId(long gadgetId) {
        realmSet$gadgetId(gadgetId);
    }

    @Override
    public long getId() {
        return realmGet$id();
    }

    public RealmBookingItem() {
        // Managed proxies need their Realm context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public void deleteCascade() {
        // deleteAllFromRealm removes every BookingService in the list from Realm, not just the
        // links, so a service shared with another booking disappears there too; it needs an open
        // write transaction and a non-null list.
        realmGet$services().deleteAllFromRealm();
    }

    @Override
    public String realmGet$clientBorn() {
        return this.clientBorn;
    }

    @Override
    public String realmGet$clientEmail() {
        return this.clientEmail;
    }

    @Override
    public String realmGet$clientName() {
        return this.clientName;
    }

    @Override
    public String realmGet$clientPhone() {
        return this.clientPhone;
    }

    @Override
    public String realmGet$clientText() {
        return this.clientText;
    }

    @Override
    public long realmGet$createdAt() {
        return this.createdAt;
    }

    @Override
    public long realmGet$endAt() {
        return this.endAt;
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
    public boolean realmGet$isUrgent() {
        return this.isUrgent;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public int realmGet$orderNum() {
        return this.orderNum;
    }

    @Override
    public RealmList realmGet$services() {
        return this.services;
    }

    @Override
    public long realmGet$startAt() {
        return this.startAt;
    }

    @Override
    public int realmGet$status() {
        return this.status;
    }

    @Override
    public void realmSet$clientBorn(String clientBorn) {
        this.clientBorn = clientBorn;
    }

    @Override
    public void realmSet$clientEmail(String clientEmail) {
        this.clientEmail = clientEmail;
    }

    @Override
    public void realmSet$clientName(String clientName) {
        this.clientName = clientName;
    }

    @Override
    public void realmSet$clientPhone(String clientPhone) {
        this.clientPhone = clientPhone;
    }

    @Override
    public void realmSet$clientText(String clientText) {
        this.clientText = clientText;
    }

    @Override
    public void realmSet$createdAt(long createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void realmSet$endAt(long endAt) {
        this.endAt = endAt;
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
    public void realmSet$isUrgent(boolean isUrgent) {
        this.isUrgent = isUrgent;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$orderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    @Override
    public void realmSet$services(RealmList services) {
        this.services = services;
    }

    @Override
    public void realmSet$startAt(long startAt) {
        this.startAt = startAt;
    }

    @Override
    public void realmSet$status(int status) {
        this.status = status;
    }
}
