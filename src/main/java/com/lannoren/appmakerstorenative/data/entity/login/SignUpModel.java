/*
 * Pairs a device and an end user under the JSON keys android_device and end_user, so Gson writes
 * both as one object.
 */
package com.lannoren.appmakerstorenative.data.entity.login;

import com.google.gson.annotations.SerializedName;

public class SignUpModel {
    @SerializedName("android_device")
    private AndroidDevice androidDevice;

    @SerializedName("end_user")
    private LoginUser endUser;

    /**
     * With no getters, Gson reads these fields directly.
     */
    public void setAndroidDevice(AndroidDevice androidDevice) {
        this.androidDevice = androidDevice;
    }

    public void setEndUser(LoginUser endUser) {
        this.endUser = endUser;
    }
}
