/*
 * Keeps the auth token in memory for isAuthorized and getStaticToken and also stores it in the
 * user realm; init loads the stored token into memory, and saveUserToken updates both.
 */
package com.lannoren.appmakerstorenative.data.user_realm;

import android.text.TextUtils;

import com.lannoren.appmakerstorenative.managers.RealmUtils;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class UserToken extends RealmObject {

    private static String sToken;

    @PrimaryKey private long id;
    private String token;


    public static void init() {
        final Realm realm = RealmUtils.getUserRealm();
        UserToken model = realm.where(UserToken.class).findFirst();

        // With no stored row, the in-memory token keeps its current value.
        if (model != null) {
            setStaticToken(model.getToken());
        }

        realm.close();
    }


    public static String getStaticToken() {
        return sToken;
    }


    public static boolean isAuthorized() {
        return !TextUtils.isEmpty(sToken);
    }


    /**
     * Changes only memory; the stored token is left untouched.
     */
    public static void setStaticToken(String token) {
        UserToken.sToken = token;
    }


    public static void saveUserToken(final String token) {
        sToken = token;
        final Realm realm = RealmUtils.getUserRealm();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The constructor leaves id at 0, so each save replaces the same single row by
                // primary key.
                realm.insertOrUpdate(new UserToken(token));
            }
        });
        realm.close();
    }


    public UserToken() {}

    public UserToken(String token) {
        this.token = token;
    }


    public String getToken() {
        return token;
    }

}
