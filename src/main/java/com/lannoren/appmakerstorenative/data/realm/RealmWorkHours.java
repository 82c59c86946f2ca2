/*
 * Realm record holding a working period and a holiday period, each as a start string and an end
 * string, filled from JSON through SerializedName keys such as start_working. The strings are
 * stored as given, without any parsing or format check, so callers decide how to read them, and an
 * absent JSON key leaves the field null. Every getter and setter passes through the matching
 * realmGet$ or realmSet$ accessor.
 */
package com.lannoren.appmakerstorenative.data.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_lannoren_appmakerstorenative_data_realm_RealmWorkHoursRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class RealmWorkHours extends RealmObject
        implements com_lannoren_appmakerstorenative_data_realm_RealmWorkHoursRealmProxyInterface {

    /**
     * Times are kept as text, so nothing here checks that a start comes before its end.
     */
    @SerializedName("start_working")
    private String startWorking;
    @SerializedName("end_working")
    private String endWorking;
    @SerializedName("start_holiday")
    private String startHoliday;
    @SerializedName("end_holiday")
    private String endHoliday;

    public RealmWorkHours() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getStartWorking() {
        return realmGet$startWorking();
    }

    /**
     * On a managed instance this goes through realmSet$, which Realm allows only inside a write
     * transaction.
     */
    public void setStartWorking(String startWorking) {
        realmSet$startWorking(startWorking);
    }

    public String getEndWorking() {
        return realmGet$endWorking();
    }

    public void setEndWorking(String endWorking) {
        realmSet$endWorking(endWorking);
    }

    public String getStartHoliday() {
        return realmGet$startHoliday();
    }

    public void setStartHoliday(String startHoliday) {
        realmSet$startHoliday(startHoliday);
    }

    public String getEndHoliday() {
        return realmGet$endHoliday();
    }

    public void setEndHoliday(String endHoliday) {
        realmSet$endHoliday(endHoliday);
    }

    /**
     * These accessors read and write the plain fields and form the proxy interface that the public
     * getters and setters call.
     */
    @Override
    public String realmGet$endHoliday() {
        return this.endHoliday;
    }

    @Override
    public String realmGet$endWorking() {
        return this.endWorking;
    }

    @Override
    public String realmGet$startHoliday() {
        return this.startHoliday;
    }

    @Override
    public String realmGet$startWorking() {
        return this.startWorking;
    }

    @Override
    public void realmSet$endHoliday(String endHoliday) {
        this.endHoliday = endHoliday;
    }

    @Override
    public void realmSet$endWorking(String endWorking) {
        this.endWorking = endWorking;
    }

    @Override
    public void realmSet$startHoliday(String startHoliday) {
        this.startHoliday = startHoliday;
    }

    @Override
    public void realmSet$startWorking(String startWorking) {
        this.startWorking = startWorking;
    }
}
