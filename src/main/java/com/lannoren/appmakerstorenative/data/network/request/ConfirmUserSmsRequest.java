/*
 * Confirms the user's SMS code by posting it as {"token": code}, built once in the constructor.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest;
import com.google.gson.JsonObject;

public class ConfirmUserSmsRequest extends BaseRetrofitRequest<Void> {

    private JsonObject body;

    public ConfirmUserSmsRequest(String sms) {
        this.body = new JsonObject();
        this.body.addProperty("token", sms);
    }

    @Override
    public Void loadDataFromNetwork() throws Exception {
        return getService().confirmUserSms(body);
    }

}
