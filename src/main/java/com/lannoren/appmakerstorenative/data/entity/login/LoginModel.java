/*
 * Wraps credentials in an "auth_data" object for a login request, optionally with device data
 * under "android_device".
 */
package com.lannoren.appmakerstorenative.data.entity.login;

import com.google.gson.annotations.SerializedName;

public class LoginModel {

    /**
     * The field initializer creates authData before either constructor body runs, so authData is
     * never null here.
     */
    public LoginModel(String email, String pass) {
        this.authData.login = email;
        this.authData.password = pass;
    }

    public LoginModel(SocialModel socialModel) {
        this.authData.socialModel = socialModel;
    }

    @SerializedName("auth_data")
    public AuthData authData = new AuthData();

    @SerializedName("android_device")
    private AndroidDevice androidDevice;

    public void setAndroidDevice(AndroidDevice androidDevice) {
        this.androidDevice = androidDevice;
    }
}
