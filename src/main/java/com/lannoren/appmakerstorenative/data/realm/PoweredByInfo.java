/*
 * Keeps a single logo URL as a Realm object, mapped by Gson from the JSON key "logo_url". The
 * one-argument constructor assigns it through realmSet$ after any proxy context injection.
 */
package com.lannoren.appmakerstorenative.data.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_lannoren_appmakerstorenative_data_realm_PoweredByInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class PoweredByInfo extends RealmObject
        implements com_lannoren_appmakerstorenative_data_realm_PoweredByInfoRealmProxyInterface {

    @SerializedName("logo_url")
    public String logoUrl;

    public PoweredByInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Realm and Gson build instances with the no-argument form above; this one sets the URL in the
     * same call.
     */
    public PoweredByInfo(String logoUrl) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$logoUrl(logoUrl);
    }

    @Override
    public String realmGet$logoUrl() {
        return logoUrl;
    }

    @Override
    public void realmSet$logoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }
}
