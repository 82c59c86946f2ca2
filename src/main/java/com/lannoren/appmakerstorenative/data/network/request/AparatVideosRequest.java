/*
 * Loads the video list for one channel of an added widget from the remote service and returns the
 * wrapper unchanged, without storing anything locally.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import com.lannoren.appmakerstorenative.data.gadget_item.RealmAparatItem;
import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest;

public class AparatVideosRequest extends BaseRetrofitRequest<RealmAparatItem.RealmAparatItemsWrapper> {
    private long channelId;
    private long addedWidgetId;

    public AparatVideosRequest(long channelId, long addedWidgetId) {
        this.addedWidgetId = addedWidgetId;
        this.channelId = channelId;
    }

    @Override
    public RealmAparatItem.RealmAparatItemsWrapper loadDataFromNetwork() throws Exception {
        // The service takes the widget id first and the channel id second, the reverse of the
        // constructor's order.
        return getService().getAparatVideos(addedWidgetId, this.channelId);
    }
}
