/*
 * Sends one widget's take-away cart update to the service and returns no result.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import com.lannoren.appmakerstorenative.data.entity.TakeAwayUpdateCartEntity;
import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest;
import com.lannoren.appmakerstorenative.data.user_realm.SessionToken;

public class TakeAwayUpdateCartItemsRequest extends BaseRetrofitRequest<Void> {

  private final long widgetId;
  private TakeAwayUpdateCartEntity entity;

  public TakeAwayUpdateCartItemsRequest(long widgetId, TakeAwayUpdateCartEntity takeAwayUpdateCartEntity) {
    this.widgetId = widgetId;
    this.entity = takeAwayUpdateCartEntity;
    // The token is written onto the caller's entity at construction, not when the request runs.
    // The passed object is changed and keeps the token read at that moment.
    this.entity.apiSessionToken = SessionToken.getSessionToken();
  }

  @Override
  public Void loadDataFromNetwork() throws Exception {
    return getService().takeAwayUpdateCartItems(widgetId, entity);
  }

}
