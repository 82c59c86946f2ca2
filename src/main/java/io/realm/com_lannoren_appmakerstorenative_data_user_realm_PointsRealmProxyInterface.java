/*
 * Declares accessors for an int totalPoints, one PointDetails held in app and a RealmList of
 * PointDetails held in widgets.
 */
package io.realm;

import com.lannoren.appmakerstorenative.data.user_realm.PointDetails;

public interface com_lannoren_appmakerstorenative_data_user_realm_PointsRealmProxyInterface {
    int realmGet$totalPoints();

    void realmSet$totalPoints(int totalPoints);

    /**
     * app and widgets share the PointDetails type: one object here, a list below.
     */
    PointDetails realmGet$app();

    void realmSet$app(PointDetails app);

    RealmList<PointDetails> realmGet$widgets();

    void realmSet$widgets(RealmList<PointDetails> widgets);
}
