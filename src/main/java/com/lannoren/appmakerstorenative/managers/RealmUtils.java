/*
 * initRealm must run before getUserRealm or executeSingleTransaction. It calls Realm.init, sets
 * the default configuration and fills sUserConfiguration, which stays null until then. The user
 * realm lives in its own file with schema version 6 and a migration. executeSingleTransaction
 * works on the default realm and closes its instance afterwards, even when the transaction throws.
 */
package com.lannoren.appmakerstorenative.managers;

import android.content.Context;

import com.lannoren.appmakerstorenative.data.user_realm.RealmUserModule;
import com.lannoren.appmakerstorenative.db.RealmUserMigrations;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmModel;
import io.realm.RealmObject;

/**
 * Configures the two realms of the app: the default one (app content, gadgets, cart)
 * and the user one (session, user, points, templates).
 */
public class RealmUtils {

    private static final long USER_SCHEMA_VERSION = 6;

    private static RealmConfiguration sUserConfiguration;

    public static void initRealm(Context context) {
        Realm.init(context);
        // When the default realm's schema changes, its file is deleted instead of migrated, so its
        // data is lost.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .build());
        sUserConfiguration = new RealmConfiguration.Builder()
                .name("user.realm")
                .schemaVersion(USER_SCHEMA_VERSION)
                .modules(new RealmUserModule())
                .migration(new RealmUserMigrations())
                .build();
    }

    public static Realm getUserRealm() {
        return Realm.getInstance(sUserConfiguration);
    }

    public static void deleteNotNull(RealmModel object) {
        if (object != null && RealmObject.isValid(object)) {
            RealmObject.deleteFromRealm(object);
        }
    }

    public static void executeSingleTransaction(Realm.Transaction transaction) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(transaction);
        } finally {
            realm.close();
        }
    }
}
