/*
 * Credentials body: either login and password, or a social provider block under "authentication".
 */
package com.lannoren.appmakerstorenative.data.entity.login;

import com.google.gson.annotations.SerializedName;

public class AuthData {
    public String login;
    public String password;

    @SerializedName("authentication")
    public SocialModel socialModel;
}
