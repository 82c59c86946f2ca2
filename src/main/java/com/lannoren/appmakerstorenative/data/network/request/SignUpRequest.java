/*
 * Registers a new end user through the service, then stores the returned token and user record
 * locally before handing the user back.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import com.lannoren.appmakerstorenative.data.entity.login.SignUpModel;
import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest;
import com.lannoren.appmakerstorenative.data.user_realm.RealmUser;
import com.lannoren.appmakerstorenative.data.user_realm.UserToken;

public class SignUpRequest extends BaseRetrofitRequest<RealmUser> {

    private SignUpModel signUpModel;

    public SignUpRequest(SignUpModel signUpModel) {
        this.signUpModel = signUpModel;
    }

    @Override
    public RealmUser loadDataFromNetwork() throws Exception {
        RealmUser user = getService().endUserSignUp(signUpModel);
        // The token is saved before the user record is updated; if the service returns null,
        // getToken throws and neither is stored.
        UserToken.saveUserToken(user.getToken());
        RealmUser.updateUser(user);
        return user;
    }

}
