/*
 * Holds the app-wide status record that is stored in Realm and filled from JSON, where each
 * @SerializedName maps a server key to a field. getInstance reads the first stored record once and
 * keeps a detached copy in a static cache. It hands that copy to callers until update swaps in
 * another object. cascadeDelete removes the record from its Realm together with its child lists
 * and linked objects. getPoweredByUrl and getSharingText read through to linked objects and return
 * null when those are absent.
 */
package com.lannoren.appmakerstorenative.data.realm;

import com.lannoren.appmakerstorenative.managers.RealmUtils;
import com.google.gson.annotations.SerializedName;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmAppStatus extends RealmObject {

    @PrimaryKey
    private long id;
    @SerializedName("user_id")
    private long userId;
    private String name;
    @SerializedName("updated_at")
    private long updatedAt;
    private boolean protection;
    @SerializedName("privacy_policy_text")
    private String privacyPolicyText;
    private String viewuid;
    @SerializedName("paypal_client_id")
    private String paypalClientId;

    private AppPublishData appPublishData;

    @SerializedName("powered_by_info")
    private PoweredByInfo poweredByInfo;

    @SerializedName("can_register")
    private boolean canRegister;

    @SerializedName("work_hours")
    private RealmWorkHours workHours;

    @SerializedName("powered_by_ams")
    private boolean poweredByAms;

    @SerializedName("search_in_app_available")
    private boolean isSearchInAppAvailable;

    @SerializedName("renew_password_by_sms")
    private boolean renewPasswordBySms;

    @SerializedName("added_widgets")
    private RealmList<WidgetUpdates> widgetUpdates;

    @SerializedName("custom_end_user_fields")
    private RealmList<EndUserCustomField> customFieldsList;

    @SerializedName("end_user_fields")
    private RealmList<EndUserField> endUserFields;

    @SerializedName("is_cy_domain")
    private boolean isCyDomain;

    // Detached in-memory copy of the stored status, loaded lazily
    private static RealmAppStatus sAppStatus;

    /**
     * Realm needs a public no-argument constructor to create managed instances.
     */
    public RealmAppStatus() {
    }

    public static RealmAppStatus getInstance() {
        // Only a null cache triggers a read, so when no record is stored yet this returns null and
        // queries Realm again on the next call.
        if (sAppStatus == null) {
            Realm realm = Realm.getDefaultInstance();
            RealmAppStatus appStatus = realm.where(RealmAppStatus.class).findFirst();
            if (appStatus != null) {
                // copyFromRealm gives an unmanaged copy whose fields stay readable after the Realm
                // is closed below; the managed query result would become invalid once closed.
                sAppStatus = realm.copyFromRealm(appStatus);
            }
            realm.close();
        }
        return sAppStatus;
    }

    public static void update(RealmAppStatus updatedAppStatus) {
        // Only replaces the cached reference; nothing is written to Realm here, so storing the new
        // status is up to the caller.
        sAppStatus = updatedAppStatus;
    }

    public String getPoweredByUrl() {
        if (poweredByInfo != null) {
            return poweredByInfo.logoUrl;
        }
        return null;
    }

    /**
     * Must run on a managed object inside a write transaction, as Realm requires for deletes.
     * Children go first because once deleteFromRealm runs, this object is invalid and its fields
     * can no longer be read.
     */
    public void cascadeDelete() {
        widgetUpdates.deleteAllFromRealm();
        RealmUtils.deleteNotNull(poweredByInfo);
        RealmUtils.deleteNotNull(appPublishData);
        customFieldsList.deleteAllFromRealm();
        endUserFields.deleteAllFromRealm();
        deleteFromRealm();
    }

    public void setAppPublishData(AppPublishData appPublishData) {
        this.appPublishData = appPublishData;
    }

    public void setProtection(boolean protection) {
        this.protection = protection;
    }

    public RealmList<WidgetUpdates> getWidgetUpdates() {
        return widgetUpdates;
    }

    public long getId() {
        return id;
    }

    public String getViewuid() {
        return viewuid;
    }

    public long getUserId() {
        return userId;
    }

    public String getPrivacyPolicyText() {
        return privacyPolicyText;
    }

    public String getName() {
        return name;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public boolean isProtection() {
        return protection;
    }

    public boolean getCanRegister() {
        return canRegister;
    }

    public boolean isCyDomain() {
        return isCyDomain;
    }

    public String getPaypalClientId() {
        return paypalClientId;
    }

    public RealmList<EndUserCustomField> getCustomFields() {
        return customFieldsList;
    }

    public RealmList<EndUserField> getEndUserFields() {
        return endUserFields;
    }

    public boolean isSearchInAppAvailable() {
        return isSearchInAppAvailable;
    }

    public boolean isPoweredByAms() {
        return poweredByAms;
    }

    public PoweredByInfo getPoweredByInfo() {
        return poweredByInfo;
    }

    public AppPublishData getAppPublishData() {
        return appPublishData;
    }

    public boolean isRenewPasswordBySms() {
        return renewPasswordBySms;
    }

    public RealmWorkHours getWorkHours() {
        return workHours;
    }

    public String getSharingText() {
        if (appPublishData != null) {
            return appPublishData.getSharingText();
        }
        return null;
    }
}
