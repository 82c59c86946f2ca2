/*
 * Realm object linking the app's PointDetails with a list of per-widget PointDetails, so all of
 * them can be removed together.
 */
package com.lannoren.appmakerstorenative.data.user_realm;

import com.lannoren.appmakerstorenative.managers.RealmUtils;

import io.realm.RealmList;
import io.realm.RealmObject;

public class Points extends RealmObject {

    private PointDetails app;
    private RealmList<PointDetails> widgets;
    private int totalPoints;


    public PointDetails getApp() {
        return app;
    }


    public RealmList<PointDetails> getWidgets() {
        return widgets;
    }


    /**
     * Must run on a managed object inside a write transaction; the children are deleted first
     * because a deleted object's fields can no longer be read.
     */
    public void deleteCascade() {
        RealmUtils.deleteNotNull(app);
        widgets.deleteAllFromRealm();
        deleteFromRealm();
    }


}
