package com.lannoren.appmakerstorenative.data.network.request;

import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest;
import com.google.gson.JsonObject;

public class ForgotPasswordRequest extends BaseRetrofitRequest<Void> {

    public static final int TYPE_EMAIL = 0;
    public static final int TYPE_PHONE = 1;

    private JsonObject body;

    /**
     * @param type  {@link #TYPE_EMAIL}: instructions by e-mail; {@link #TYPE_PHONE}: a code by SMS
     * @param value the e-mail address or the full phone number
     */
    public ForgotPasswordRequest(int type, String value) {
        body = new JsonObject();

        JsonObject endUser = new JsonObject();
        body.add("end_user", endUser);
        endUser.addProperty(type == TYPE_PHONE ? "phone" : "email", value);
    }

    @Override
    public Void loadDataFromNetwork() throws Exception {
        return getService().restorePassword(body);
    }
}
