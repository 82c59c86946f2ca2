/*
 * Sends changes for one delivery location, addressed by its id, and returns the location the
 * service replies with.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import com.lannoren.appmakerstorenative.data.entity.DeliveryLocation;
import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest;

public class UpdateDeliveryLocationRequest extends BaseRetrofitRequest<DeliveryLocation> {

  private DeliveryLocation deliveryLocation;
  private long locationId;

  public UpdateDeliveryLocationRequest(DeliveryLocation deliveryLocation, long locationId) {
    this.deliveryLocation = deliveryLocation;
    this.locationId = locationId;
  }

  @Override
  public DeliveryLocation loadDataFromNetwork() throws Exception {
    // The body sent is the result of getWrapped(), not the location object itself. The id comes
    // separately from the constructor argument.
    return getService().updateDeliveryLocation(locationId, deliveryLocation.getWrapped());
  }
}
