/*
 * Creates a delivery location on the server from its wrapped form and returns the server's copy.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import com.lannoren.appmakerstorenative.data.entity.DeliveryLocation;
import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest;

public class CreateDeliveryLocationRequest extends BaseRetrofitRequest<DeliveryLocation> {

    private DeliveryLocation deliveryLocation;

    public CreateDeliveryLocationRequest(DeliveryLocation deliveryLocation) {
        this.deliveryLocation = deliveryLocation;
    }

    @Override
    public DeliveryLocation loadDataFromNetwork() throws Exception {
        return getService().createDeliveryLocation(deliveryLocation.getWrapped());
    }
}
