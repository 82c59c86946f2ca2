/*
 * Loads one participation of a program gadget, looked up by the added widget id and the
 * participation id.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.data.entity.program.Participation;
import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest;

public class ProgramParticipationRequest extends BaseRetrofitRequest<Participation> {

    private long addedWidgetId;
    private long participationId;

    /**
     * The context parameter is not read.
     */
    public ProgramParticipationRequest(Context context, long addedWidgetId, long participationId) {
        this.addedWidgetId = addedWidgetId;
        this.participationId = participationId;
    }

    @Override
    public Participation loadDataFromNetwork() throws Exception {
        // Each run fetches again; the request keeps no result between runs.
        return getService().getProgramParticipation(addedWidgetId, participationId);
    }

}
