/*
 * Asks the server to send the form results of one step of a program participation. The target
 * e-mail, if any, travels in a JSON body.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest;
import com.google.gson.JsonObject;

public class ProgramSendFormResultsToUserRequest extends BaseRetrofitRequest<Void> {

    private long addedWidgetId;
    private long participationId;
    private long stepId;
    private JsonObject body;

    /**
     * @param email where to send the step's form results; null sends them to the signed-in user
     */
    public ProgramSendFormResultsToUserRequest(Context context, long addedWidgetId, long participationId,
                                               long stepId, String email) {
        // The context parameter is not read.
        this.addedWidgetId = addedWidgetId;
        this.participationId = participationId;
        this.stepId = stepId;
        // Without an e-mail the body stays an empty JSON object rather than null, so a body is
        // sent in both cases.
        this.body = new JsonObject();
        if (email != null) {
            body.addProperty("email", email);
        }
    }

    @Override
    public Void loadDataFromNetwork() throws Exception {
        return getService().sendProgramFormResultsToUser(addedWidgetId, participationId, stepId, body);
    }

}
