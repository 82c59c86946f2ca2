/*
 * Downloads the app credentials and passes them to AppCredentials.update before returning that
 * same object to the caller.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import com.lannoren.appmakerstorenative.data.entity.AppCredentials;
import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest;

public class AppCredentialsRequest extends BaseRetrofitRequest<AppCredentials> {

    @Override
    public AppCredentials loadDataFromNetwork() {
        AppCredentials appCredentials = getService().getAppCredentials();
        AppCredentials.update(appCredentials);
        return appCredentials;
    }
}
