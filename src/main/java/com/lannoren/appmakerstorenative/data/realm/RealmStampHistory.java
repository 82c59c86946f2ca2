/*
 * Read-only Realm record of one stamp history entry, keyed by id: collected and limit counts, a
 * start and finish time, and creation and update times. The SerializedName annotations map
 * snake_case JSON keys such as collected_amount onto these fields when Gson parses the data, so
 * the fields are filled directly and the class offers only getters. Each getter goes through the
 * matching realmGet$ accessor, which is the path a Realm proxy can override to read stored values.
 */
package com.lannoren.appmakerstorenative.data.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_lannoren_appmakerstorenative_data_realm_RealmStampHistoryRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class RealmStampHistory extends RealmObject
        implements com_lannoren_appmakerstorenative_data_realm_RealmStampHistoryRealmProxyInterface {

    /**
     * Primary key with no SerializedName, so under Gson's default naming it matches a JSON key
     * named id.
     */
    @PrimaryKey
    private long id;
    /**
     * The two counts are int, while the time fields below are long, so a value such as 3000000000
     * fits a time field but not a count.
     */
    @SerializedName("collected_amount")
    private int collectedAmount;
    @SerializedName("limit_amount")
    private int limitAmount;
    @SerializedName("start_time")
    private long startTime;
    @SerializedName("finish_time")
    private long finishTime;
    @SerializedName("updated_at")
    private long updatedAt;
    @SerializedName("created_at")
    private long createdAt;

    public RealmStampHistory() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Every getter returns its field unchanged, and a key absent from the JSON simply reads as 0.
     */
    public long getId() {
        return realmGet$id();
    }

    public int getCollectedAmount() {
        return realmGet$collectedAmount();
    }

    public int getLimitAmount() {
        return realmGet$limitAmount();
    }

    public long getStartTime() {
        return realmGet$startTime();
    }

    public long getFinishTime() {
        return realmGet$finishTime();
    }

    public long getUpdatedAt(){
        return realmGet$updatedAt();
    }

    public long getCreatedAt(){
        return realmGet$createdAt();
    }

    /**
     * These realmGet$ and realmSet$ pairs are the proxy interface behind the getters; the
     * realmSet$ methods are the only code here that changes a field.
     */
    @Override
    public int realmGet$collectedAmount() {
        return this.collectedAmount;
    }

    @Override
    public long realmGet$createdAt() {
        return this.createdAt;
    }

    @Override
    public long realmGet$finishTime() {
        return this.finishTime;
    }

    @Override
    public long realmGet$id() {
        return this.id;
    }

    @Override
    public int realmGet$limitAmount() {
        return this.limitAmount;
    }

    @Override
    public long realmGet$startTime() {
        return this.startTime;
    }

    @Override
    public long realmGet$updatedAt() {
        return this.updatedAt;
    }

    @Override
    public void realmSet$collectedAmount(int collectedAmount) {
        this.collectedAmount = collectedAmount;
    }

    @Override
    public void realmSet$createdAt(long createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void realmSet$finishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$limitAmount(int limitAmount) {
        this.limitAmount = limitAmount;
    }

    @Override
    public void realmSet$startTime(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public void realmSet$updatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }
}
