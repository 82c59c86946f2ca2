/*
 * Sends a stamp code for an added widget, either to add a stamp or to clear one, and saves the
 * returned stamp locally. A server correlation record is built from the stamp and stored as well.
 * The two static helpers each run their own transaction and are public, so other code can reuse
 * them with any open Realm.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import com.lannoren.appmakerstorenative.data.gadget_item.RealmStampItem;
import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest;
import com.lannoren.appmakerstorenative.data.realm.ServerCorrelation;
import com.lannoren.appmakerstorenative.data.user_realm.UserToken;
import com.lannoren.appmakerstorenative.gadgets.stamp.StampResponse;
import com.google.gson.JsonObject;

import io.realm.Realm;

public class CreateAndClearStampByTokenRequest extends BaseRetrofitRequest<StampResponse.StampCreate> {

    private String sessionId;
    private long addedWidgetId;
    private long id;
    private JsonObject body;
    private boolean clear;

    public CreateAndClearStampByTokenRequest(String sessionId, long addedWidgetId, long id, String token, boolean isClear) {
        // The session id is kept only for users who are not logged in; for logged-in users it
        // stays null and null is what the service receives.
        if (!UserToken.isAuthorized()) {
            this.sessionId = sessionId;
        }
        this.addedWidgetId = addedWidgetId;
        this.id = id;
        this.clear = isClear;
        // The body nests the code, giving {"stamp_issuance":{"code": token}}.
        this.body = new JsonObject();
        JsonObject stampBody = new JsonObject();
        stampBody.addProperty("code", token);
        body.add("stamp_issuance", stampBody);
    }

    @Override
    public StampResponse.StampCreate loadDataFromNetwork() throws Exception {
        StampResponse.StampCreate stampCreate;
        // The clock is read before the network call and passed as the third argument to
        // updateServerCorrelation.
        long longTime = System.currentTimeMillis();

        if (clear) {
            stampCreate = getService().clearStamp(addedWidgetId, id, sessionId, body);
        } else {
            stampCreate = getService().createStamp(addedWidgetId, id, sessionId, body);
        }

        RealmStampItem stampItem = stampCreate.getStampData();
        Realm realm = Realm.getDefaultInstance();
        try {
            // Both helpers run on this one Realm, which the finally block then closes.
            updateServerCorrelation(realm, stampItem, longTime);
            updateStampItem(realm, stampItem, addedWidgetId);
        } finally {
            realm.close();
        }

        return stampCreate;
    }

    /**
     * Keeps at most one stored stamp per gadget: any stamp already stored for it is removed first,
     * then the new one is tagged with the gadget id and written.
     */
    public static void updateStampItem(Realm realm, RealmStampItem stampItem, long gadgetId) {
        realm.executeTransaction(result -> {
            RealmStampItem oldStampItem = realm.where(RealmStampItem.class).equalTo("gadgetId", gadgetId).findFirst();
            if (oldStampItem != null) {
                oldStampItem.deleteCascade();
                oldStampItem.deleteFromRealm();
            }
            stampItem.setGadgetId(gadgetId);
            realm.insertOrUpdate(stampItem);
        });
    }

    /**
     * ServerCorrelation.create may return null; the transaction then commits nothing.
     */
    public static void updateServerCorrelation(Realm realm, RealmStampItem stampItem, long gadgetId) {
        ServerCorrelation correlation = ServerCorrelation.create(stampItem, gadgetId);
        realm.executeTransaction(result -> {
            if (correlation != null) {
                realm.insertOrUpdate(correlation);
            }
        });
    }
}
