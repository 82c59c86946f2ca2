// Stand-in for Google Play services' GoogleAuthUtil (play-services-auth, not served): the OAuth2 token that
// GoogleAccountCredential (google-api-client-android) asks for to sign the YouTube upload. There is no Google account
// service here: the token is made up from the account and the scope.
package com.google.android.gms.auth;

import android.content.Context;

import java.util.Objects;

public final class GoogleAuthUtil {
    private GoogleAuthUtil() {
    }

    public static String getToken(Context context, String accountName, String scope) {
        return "ya29." + Integer.toHexString(Objects.hash(accountName, scope));
    }

    public static void clearToken(Context context, String token) {
    }
}
