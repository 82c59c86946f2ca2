/*
 * Asks the server whether the end user exists and turns the answer into a three-state Boolean,
 * reading HTTP error codes as part of the answer.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import retrofit.RetrofitError;

public class EndUserExistsRequest extends BaseRetrofitRequest<Boolean> {

    @Override
    public Boolean loadDataFromNetwork() throws Exception {
        try {
            JsonObject result = getService().isUserExists();
            JsonElement json = result.get("exist");
            return json.getAsBoolean();
        } catch (RetrofitError e) {
            // With no HTTP response, such as a network failure, the error is rethrown.
            if (e.getResponse() == null) {
                throw e;
            }
            int code = e.getResponse().getStatus();
            // 404 means no such user; 422 yields null, so callers must handle a null result.
            if (code == 404) {
                return false;
            } else if (code == 422) {
                return null;
            }
        }
        // Any other error status falls through to here and returns true.
        return true;
    }
}
