/*
 * Builds a nested JSON body once in the constructor, shaped {"end_user": {"password", "code",
 * "phone"}}, and posts it to the service's password-reset call, which returns no payload.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.text.TextUtils;

import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest;
import com.google.gson.JsonObject;

public class ResetPasswordRequest extends BaseRetrofitRequest<Void> {

    private JsonObject body;

    public ResetPasswordRequest(String password, String code, String phone) {
        body = new JsonObject();

        JsonObject endUser = new JsonObject();
        body.add("end_user", endUser);
        endUser.addProperty("password", password);
        endUser.addProperty("code", code);
        // Phone is left out of the body when it is null or empty, so a call with phone "" sends
        // only password and code.
        if (!TextUtils.isEmpty(phone)) endUser.addProperty("phone", phone);
    }

    @Override
    public Void loadDataFromNetwork() throws Exception {
        return getService().resetPassword(body);
    }
}
