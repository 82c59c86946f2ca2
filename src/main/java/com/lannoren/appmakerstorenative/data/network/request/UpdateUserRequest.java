/*
 * Submits edited user details to the service and returns the user the service replies with.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import com.lannoren.appmakerstorenative.data.entity.login.SignUpModel;
import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest;
import com.lannoren.appmakerstorenative.data.user_realm.RealmUser;

public class UpdateUserRequest extends BaseRetrofitRequest<RealmUser> {

  private SignUpModel signUpModel;

  public UpdateUserRequest(SignUpModel signUpModel) {
    this.signUpModel = signUpModel;
  }

  @Override
  public RealmUser loadDataFromNetwork() throws Exception {
    RealmUser user = getService().endUserUpdate(signUpModel);
    // Runs only after the network call returns. If the call throws, updateUser is never reached.
    RealmUser.updateUser(user);
    return user;
  }

}
