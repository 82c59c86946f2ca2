/*
 * Keeps one session token per user id in the user realm and caches the current token in a static
 * field. getSessionToken returns the cache, otherwise the stored token for the current user id,
 * otherwise a new random UUID that it stores; the id is 0 while no user is known. On sign-in,
 * assignSessionTokenToUser moves the token stored under id 0 to the user's id. clearSessionToken
 * removes both the cache and the current user's row, while clearStaticToken removes only the
 * cache.
 */
package com.lannoren.appmakerstorenative.data.user_realm;

import android.text.TextUtils;

import com.lannoren.appmakerstorenative.managers.RealmUtils;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

public class SessionToken extends RealmObject {

    public static final String FIELD_SESSION_TOKEN = "sessionToken";
    /**
     * Field name used in queries; it must match the userId field.
     */
    public static final String FIELD_USER_ID = "userId";
    /**
     * Key for tokens made before sign-in; getUserId also returns 0 when no user is cached or
     * stored.
     */
    public static final int NOT_SIGNED_IN_USER = 0;

    @PrimaryKey private long userId;
    private String token;

    /**
     * Static, so Realm does not store it; it caches the current user's token.
     */
    private static String sessionToken;


    public static void clearSessionToken() {
        sessionToken = null;

        Realm realm = RealmUtils.getUserRealm();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.where(SessionToken.class)
                        .equalTo(SessionToken.FIELD_USER_ID, getUserId())
                        .findAll()
                        .deleteAllFromRealm();
            }
        });

        realm.close();
    }


    public static void clearStaticToken() {
        sessionToken = null;
    }


    private static long getUserId() {
        if (RealmUser.getUser() != null) {
            return RealmUser.getUser().getId();
        }

        return 0;
    }


    public static void assignSessionTokenToUser(final RealmUser user) {
        final Realm realm = RealmUtils.getUserRealm();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                SessionToken notSignedInUserTokens =
                        realm.where(SessionToken.class)
                                .equalTo(SessionToken.FIELD_USER_ID, NOT_SIGNED_IN_USER)
                                .findFirst();

                // Only a non-empty signed-out token is moved: it becomes the cache, is written
                // under the user's id (replacing any row there by primary key), and the id-0 row
                // is deleted. Otherwise nothing changes.
                if (notSignedInUserTokens != null && !TextUtils.isEmpty(notSignedInUserTokens.getToken())) {
                    sessionToken = notSignedInUserTokens.getToken();
                    realm.insertOrUpdate(new SessionToken(sessionToken, user.getId()));
                    notSignedInUserTokens.deleteFromRealm();
                }
            }
        });
        realm.close();
    }


    public static String getSessionToken() {
        // An empty string counts as missing.
        if (TextUtils.isEmpty(sessionToken)) {
            final long userId = getUserId();

            final Realm realm = RealmUtils.getUserRealm();

            SessionToken internalModel = realm.where(SessionToken.class)
                    .equalTo(SessionToken.FIELD_USER_ID, userId)
                    .findFirst();

            if (internalModel != null) {
                sessionToken = internalModel.getToken();
            }

            if (TextUtils.isEmpty(sessionToken)) {
                // Stored so the same token is found again after the cache is cleared or the
                // process restarts.
                sessionToken = UUID.randomUUID().toString();

                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        realm.insertOrUpdate(new SessionToken(sessionToken, userId));
                    }
                });
            }

            realm.close();
        }

        return sessionToken;
    }


    public SessionToken() {}


    public SessionToken(String token, long userId) {
        this.token = token;
        this.userId = userId;
    }


    public String getToken() {
        return token;
    }


}
