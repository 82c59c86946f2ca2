/*
 * Asks the service to remove one saved delivery location by its id and returns the
 * DeliveryLocation object the service sends back, with no local storage or other change.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import com.lannoren.appmakerstorenative.data.entity.DeliveryLocation;
import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest;

public class RemoveDeliveryLocationRequest extends BaseRetrofitRequest<DeliveryLocation> {

    private long locationId;


    public RemoveDeliveryLocationRequest(long locationId) {
        this.locationId = locationId;
    }

    @Override
    public DeliveryLocation loadDataFromNetwork() throws Exception {
        return getService().removeDeliveryLocation(locationId);
    }
}
