/*
 * Fetches a user's timeline list through the service, passing a fixed API path together with the
 * user name given at construction.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest;
import com.lannoren.appmakerstorenative.gadgets.twitter.realm.TwitterResponse;

public class TwitterRequest extends BaseRetrofitRequest<TwitterResponse.TwitterResponseList> {

  /**
   * Public and fixed, and passed as the first argument of the service call.
   */
  public static final String TWITTER_API_PATH = "1.1/statuses/user_timeline.json";
  private String userName;

  public TwitterRequest(String userName) {
    this.userName = userName;
  }

  @Override
  public TwitterResponse.TwitterResponseList loadDataFromNetwork() throws Exception {
    return getService().getTwitterItemResponseList(TWITTER_API_PATH, userName);
  }
}
