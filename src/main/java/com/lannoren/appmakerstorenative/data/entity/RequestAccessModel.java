/*
 * Request body asking for access by email, sent with a captcha answer and its key.
 */
package com.lannoren.appmakerstorenative.data.entity;

import com.google.gson.annotations.SerializedName;

public class RequestAccessModel {

    @SerializedName("request_access")
    public RequestAccess requestAccess = new RequestAccess();
    public String captcha;

    @SerializedName("captcha_key")
    public String captchaKey;

    public RequestAccessModel(String email, String captcha, String captchaKey) {
        // The email goes into the nested object, so the JSON has request_access.email beside
        // captcha and captcha_key; requestAccess is created at declaration, which lets this
        // assignment work.
        this.requestAccess.email = email;
        this.captcha = captcha;
        this.captchaKey = captchaKey;
    }

    public static class RequestAccess {
        public String email;
    }
}
