/*
 * Sends a RequestAccessModel to the service's access-request call and returns the reply as an
 * ErrorResponse, so the caller reads the outcome through that error-shaped entity.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import com.lannoren.appmakerstorenative.data.entity.ErrorResponse;
import com.lannoren.appmakerstorenative.data.entity.RequestAccessModel;
import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest;

public class RequestAccessToAppRequest extends BaseRetrofitRequest<ErrorResponse> {

    /**
     * Held exactly as the constructor received it; nothing here checks it for null before it is
     * sent.
     */
    private RequestAccessModel requestAccessModel;

    public RequestAccessToAppRequest(RequestAccessModel requestAccessModel) {
        this.requestAccessModel = requestAccessModel;
    }

    @Override
    public ErrorResponse loadDataFromNetwork() throws Exception {
        return getService().requestAccess(requestAccessModel);
    }
}
