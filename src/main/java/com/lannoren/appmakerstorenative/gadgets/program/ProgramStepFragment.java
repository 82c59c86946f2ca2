/*
 * Shows one program step: its title, its info text or description, and a form built from the
 * step's elements and prefilled from the participation's saved results for that step. The step and
 * participation come from the arguments that newInstance sets. When there is no step but there is
 * a positive calendar data id, onViewCreated first loads both through a calendar request and
 * renders only after it returns. One FormGenerator per fragment serves rendering, activity results
 * and permission results, so those replies reach the generator that built the fields.
 */
package com.lannoren.appmakerstorenative.gadgets.program;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.entity.CalendarDataModel;
import com.lannoren.appmakerstorenative.data.entity.program.FormElement;
import com.lannoren.appmakerstorenative.data.entity.program.FormResult;
import com.lannoren.appmakerstorenative.data.entity.program.Participation;
import com.lannoren.appmakerstorenative.data.entity.program.Step;
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener;
import com.lannoren.appmakerstorenative.data.network.request.CalendarGetDataRequest;
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment;
import com.lannoren.appmakerstorenative.view.ActionBarUtils;

/**
 * One step of a program: its text and its form, filled with the participation's results of the step.
 * Opened from the step list, or from a calendar reminder (arg "calendar_data_arg": the calendar data id).
 */
public class ProgramStepFragment extends BaseRealmGadgetFragment {

    private Step mStep;
    private Participation mParticipation;
    private FormGenerator mFormGenerator;
    private TextView tvTitle;
    private TextView tvDescription;
    private LinearLayout llForm;

    /**
     * Copies the caller's arguments and adds the step and participation as parcelables under fixed
     * keys, which onCreate reads back.
     */
    public static ProgramStepFragment newInstance(Bundle args, Step step, Participation participation) {
        Bundle bundle = new Bundle(args);
        bundle.putParcelable("step_arg", step);
        bundle.putParcelable("participation_arg", participation);
        ProgramStepFragment fragment = new ProgramStepFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both may be null here when the fragment was opened with only a calendar data id;
        // onViewCreated fills them in that case.
        mStep = getArguments().getParcelable("step_arg");
        mParticipation = getArguments().getParcelable("participation_arg");
        mFormGenerator = new FormGenerator(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_gadget_program_step, container, false);
        tvTitle = rootView.findViewById(R.id.tvStepTitle);
        tvDescription = rootView.findViewById(R.id.tvStepDescription);
        llForm = rootView.findViewById(R.id.llForm);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getLong yields 0 when the key is absent, so only a stored positive id starts the
        // calendar request.
        long calendarDataId = getArguments().getLong("calendar_data_arg");
        if (mStep == null && calendarDataId > 0) {
            getSpiceManager().execute(new CalendarGetDataRequest(getGadgetId(), calendarDataId),
                    new BaseErrorRequestListener<CalendarDataWrapper>(getActivity()) {
                        @Override
                        public void onRequestSuccess(CalendarDataWrapper result) {
                            // isAdded keeps a reply that arrives after the fragment was removed
                            // from rendering anything.
                            if (result != null && isAdded()) {
                                mStep = result.step;
                                mParticipation = result.participation;
                                showStep();
                            }
                        }
                    });
        } else {
            showStep();
        }
    }

    private void showStep() {
        // Nothing is drawn without a step, for example when the calendar reply carried no step.
        if (mStep == null) return;
        ActionBarUtils.setTitle(getActivity(), mStep.title);
        tvTitle.setText(mStep.title);
        tvDescription.setText(mStep.infoPageText != null ? mStep.infoPageText : mStep.description);
        // Saved values go to the generator before the fields are built below. Results without a
        // step id, or for another step, are skipped, and every matching result is passed in list
        // order.
        if (mParticipation != null && mParticipation.formResults != null) {
            for (FormResult result : mParticipation.formResults) {
                if (result.stepId != null && result.stepId == mStep.id) {
                    mFormGenerator.setFormValues(result.values);
                }
            }
        }
        // Clears fields left from an earlier call, so rendering again does not add a second copy
        // of the form.
        llForm.removeAllViews();
        if (mStep.formElements == null) return;
        for (FormElement element : mStep.formElements) {
            FormItem item = new FormItem(element);
            LinearLayout layout;
            // String.valueOf turns a null type into the text "null", which matches no case, so
            // such elements are skipped like any unknown type. Input and textarea share one
            // builder.
            switch (String.valueOf(element.elementType)) {
                case "input":
                case "textarea":
                    layout = mFormGenerator.getInput(element);
                    break;
                case "dateselect":
                    layout = mFormGenerator.getDateselect(element);
                    break;
                case "select":
                    layout = mFormGenerator.getSelect(element);
                    break;
                case "multiselect":
                    layout = mFormGenerator.getMultiselect(element);
                    break;
                case "image":
                    // The image and alert builders take the FormItem wrapper rather than the raw
                    // element.
                    layout = mFormGenerator.getImage(item);
                    break;
                case "alert":
                    layout = mFormGenerator.getAlert(item, null);
                    break;
                default:
                    // continue skips setLayout and addView, so unknown elements leave no view
                    // behind.
                    continue;
            }
            item.setLayout(layout);
            llForm.addView(layout);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded with its request code, and matching it to a field is left to
        // the generator; resultCode is not passed on.
        mFormGenerator.processActivityResult(requestCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mFormGenerator.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /** A calendar entry with the step and the participation it belongs to. */
    public static class CalendarDataWrapper {
        public final Step step;
        public final Participation participation;
        public final CalendarDataModel.CalendarData calendarData;

        public CalendarDataWrapper(Step step, Participation participation, CalendarDataModel.CalendarData calendarData) {
            this.step = step;
            this.participation = participation;
            this.calendarData = calendarData;
        }
    }
}
