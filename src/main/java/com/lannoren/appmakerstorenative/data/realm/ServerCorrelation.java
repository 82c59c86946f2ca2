package com.lannoren.appmakerstorenative.data.realm;

import com.lannoren.appmakerstorenative.data.gadget_item.RealmStampItem;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Relates the server's clock to the device's for a stamp card: the time of the card's last issuance
 * as the server reports it, and the device time at which that answer was requested.
 */
public class ServerCorrelation extends RealmObject {

    /** the stamp item's id */
    @PrimaryKey
    private long id;
    /** server time of the last issuance, in milliseconds */
    private long serverTime;
    /** device time of the request, in milliseconds */
    private long localTime;

    public ServerCorrelation() {
    }

    /**
     * @param stampItem         the stamp item returned by stamp/create.json or stamp/clear.json
     * @param requestTimeMillis the device time when that request was sent
     * @return the correlation, or null when there is no stamp item
     */
    public static ServerCorrelation create(RealmStampItem stampItem, long requestTimeMillis) {
        if (stampItem == null) {
            return null;
        }
        ServerCorrelation correlation = new ServerCorrelation();
        correlation.id = stampItem.getId();
        correlation.serverTime = stampItem.getIssuances() == null ? 0 : stampItem.getLastUpdateMillis();
        correlation.localTime = requestTimeMillis;
        return correlation;
    }
}
