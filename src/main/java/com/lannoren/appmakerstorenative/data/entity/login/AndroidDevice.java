/*
 * Pairs a device registration value with a device identifier; Gson writes the registration value
 * under the "token" key.
 */
package com.lannoren.appmakerstorenative.data.entity.login;

import com.google.gson.annotations.SerializedName;

public class AndroidDevice {

    @SerializedName("token")
    private String regIdentifier;
    private String udid;

    public AndroidDevice(String regIdentifier, String udid) {
        this.regIdentifier = regIdentifier;
        this.udid = udid;
    }
}
