package com.lannoren.appmakerstorenative.data.realm;

import com.lannoren.appmakerstorenative.managers.RealmUtils;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * One stamp issued on a stamp card ("issuances" of a stamp item, "stamp_issuance" of stamp/create.json).
 * Issuances of the same card share their {@link RealmStampHistory}.
 */
public class RealmIssuance extends RealmObject {

    @PrimaryKey
    private long id;
    /** in seconds */
    @SerializedName("updated_at")
    private long updatedAt;
    private Double latitude;
    private Double longitude;
    @SerializedName("is_cleared")
    private boolean isCleared;
    @SerializedName("stamp_history")
    private RealmStampHistory stampHistory;

    public RealmIssuance() {
    }

    public long getId() {
        return id;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public boolean isCleared() {
        return isCleared;
    }

    public RealmStampHistory getStampHistory() {
        return stampHistory;
    }

    public void deleteCascade() {
        RealmUtils.deleteNotNull(stampHistory);
    }
}
