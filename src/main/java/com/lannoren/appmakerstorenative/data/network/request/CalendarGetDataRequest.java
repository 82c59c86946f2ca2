/*
 * Builds everything a program step screen needs for one calendar entry, using three network calls
 * in a fixed order. The entry is fetched first. Its linked participation id then loads the
 * participation, and that participation's program id loads the program. The step holding the
 * entry's linked form element is then picked from that program.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import com.lannoren.appmakerstorenative.data.entity.CalendarDataModel;
import com.lannoren.appmakerstorenative.data.entity.program.FormElement;
import com.lannoren.appmakerstorenative.data.entity.program.Participation;
import com.lannoren.appmakerstorenative.data.entity.program.Program;
import com.lannoren.appmakerstorenative.data.entity.program.Step;
import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest;
import com.lannoren.appmakerstorenative.data.realm.RealmGadget;
import com.lannoren.appmakerstorenative.gadgets.program.ProgramStepFragment;

import io.realm.Realm;

public class CalendarGetDataRequest extends BaseRetrofitRequest<ProgramStepFragment.CalendarDataWrapper> {

    private long calendarDataId;
    private long addedWidgetId;

    public CalendarGetDataRequest(long addedWidgetId,
                                  long calendarDataId) {
        this.addedWidgetId = addedWidgetId;
        this.calendarDataId = calendarDataId;
    }

    @Override
    public ProgramStepFragment.CalendarDataWrapper loadDataFromNetwork() throws Exception {
        CalendarDataModel.CalendarData calendarData = getService().calendarGetData(addedWidgetId, calendarDataId);

        Realm realm = Realm.getDefaultInstance();
        // The program gadget's id is read locally from the stored gadget keyed "program"; if none
        // is stored, 0 is passed to both later calls.
        RealmGadget gadget = realm.where(RealmGadget.class).equalTo("key", "program").findFirst();
        long gadgetId = 0;
        if (gadget != null) {
            gadgetId = gadget.getId();
        }
        realm.close();

        Participation participation = getService().getProgramParticipation(gadgetId, calendarData.calendarLinkedTo.particitpationId);
        Program program = getService().getProgramDetails(gadgetId, participation.programData.id, null);

        Step currentStep = null;
        // Scans every element of every step; if several steps hold the linked element id, the last
        // one wins, and if none does, currentStep stays null.
        for (Step step : program.steps) {
            for (FormElement element : step.formElements) {
                if (element.id == calendarData.calendarLinkedTo.elementId) {
                    currentStep = step;
                }
            }
        }

        return new ProgramStepFragment.CalendarDataWrapper(currentStep, participation, calendarData);
    }
}
