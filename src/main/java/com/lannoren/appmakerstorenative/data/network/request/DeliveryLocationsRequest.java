/*
 * Loads the user's delivery locations from the service as they are, with no local storage.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import com.lannoren.appmakerstorenative.data.entity.DeliveryLocation;
import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest;

public class DeliveryLocationsRequest extends BaseRetrofitRequest<DeliveryLocation.DeliveryLocationList> {

    @Override
    public DeliveryLocation.DeliveryLocationList loadDataFromNetwork() throws Exception {
        return getService().getDeliveryLocations();
    }
}
