/*
 * Loads the login user's profile, hands it to RealmUser.updateUser, then returns the same object.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest;
import com.lannoren.appmakerstorenative.data.user_realm.RealmUser;

public class LoginShowProfileRequest extends BaseRetrofitRequest<RealmUser> {

  @Override
  public RealmUser loadDataFromNetwork() throws Exception {
    RealmUser user = getService().getLoginUserItem();
    RealmUser.updateUser(user);
    return user;
  }

}
