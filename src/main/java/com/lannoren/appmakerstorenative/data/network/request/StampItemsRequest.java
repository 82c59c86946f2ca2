/*
 * Fetches stamp items for one added widget and, in a single transaction, replaces any stamp item
 * already stored in the default Realm for that widget with the first item returned. The response
 * is returned after the write completes.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import com.lannoren.appmakerstorenative.data.gadget_item.RealmStampItem;
import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest;
import com.lannoren.appmakerstorenative.data.user_realm.UserToken;
import com.lannoren.appmakerstorenative.gadgets.stamp.StampResponse;

import io.realm.Realm;

public class StampItemsRequest extends BaseRetrofitRequest<StampResponse> {

    private String sessionId;
    private long addedWidgetId;

    public StampItemsRequest(String sessionId, long addedWidgetId) {
        // Authorization is checked at construction, so authorized users send a null session id
        // even if their login state changes before the request runs.
        if (!UserToken.isAuthorized()) {
            this.sessionId = sessionId;
        }
        this.addedWidgetId = addedWidgetId;
    }

    @Override
    public StampResponse loadDataFromNetwork() throws Exception {
        StampResponse stampItems = getService().getStampItems(addedWidgetId, sessionId);
        // Only the first item is stored; an empty items list throws here before any database
        // write.
        RealmStampItem item = stampItems.getItems().get(0);
        item.setGadgetId(addedWidgetId);
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction((bgRealm) -> {
            RealmStampItem realmStampItem = bgRealm.where(RealmStampItem.class)
                    .equalTo("gadgetId", addedWidgetId).findFirst();
            if (realmStampItem != null) {
                // The old record's children go first through deleteCascade, then the record
                // itself, so the insert below never meets a leftover record for this gadgetId.
                realmStampItem.deleteCascade();
                realmStampItem.deleteFromRealm();
            }
            bgRealm.insertOrUpdate(item);
        });
        realm.close();
        return stampItems;
    }
}
