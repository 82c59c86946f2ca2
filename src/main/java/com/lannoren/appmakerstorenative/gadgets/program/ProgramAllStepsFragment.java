/*
 * Shows a program's steps in a list and, once the view exists, fetches the user's participation so
 * the adapter can pair each step with its form results, or with none if that request fails.
 * Tapping a step opens it in its own fragment, which receives the same arguments and the
 * participation. The share menu item toggles the list's checkboxes and the send panel together.
 * The send button issues one request per checked step for each chosen target, and a shared counter
 * keeps the progress indicator up until all of those requests have answered.
 */
package com.lannoren.appmakerstorenative.gadgets.program;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.entity.ErrorResponse;
import com.lannoren.appmakerstorenative.data.entity.program.Participation;
import com.lannoren.appmakerstorenative.data.entity.program.Program;
import com.lannoren.appmakerstorenative.data.entity.program.Step;
import com.lannoren.appmakerstorenative.data.network.ErrorRequestListener;
import com.lannoren.appmakerstorenative.data.network.RequestListener;
import com.lannoren.appmakerstorenative.data.network.request.ProgramParticipationRequest;
import com.lannoren.appmakerstorenative.data.network.request.ProgramSendFormResultsToUserRequest;
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment;
import com.lannoren.appmakerstorenative.utils.Toaster;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * Fragment which contains steps list for Program
 */

public class ProgramAllStepsFragment extends BaseRealmGadgetFragment implements
        AdapterView.OnItemClickListener, View.OnClickListener {

    /**
     * Read from the arguments in onCreate.
     */
    private Program mProgramDetails;
    /**
     * Stays null until the participation request succeeds, and stays null if it fails;
     * processSendForm depends on this.
     */
    private Participation mParticipation;
    private long participationId;
    /**
     * Number of send requests still waiting for an answer: sendFormResultsToUser raises it, and
     * each callback lowers it.
     */
    private int sentResults = 0;

    private ListView lvSteps;
    private ProgramStepsAdapter mStepsAdapter;
    private FrameLayout flSendResultsContainer;
    private CheckBox chbSendResults;
    private MaterialEditText etSendEmail;
    private Button btnSendOnEmail;

    /**
     * Writes the program and participation id into the caller's bundle under the keys that
     * onCreate reads back. onItemClick later passes this same bundle on to ProgramStepFragment.
     */
    public static ProgramAllStepsFragment newInstance(Bundle args, long participationId, Program data) {
        args.putParcelable("program_arg", data);
        args.putLong("program_participation_id_arg", participationId);

        ProgramAllStepsFragment fragment = new ProgramAllStepsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the share item never appears.
        setHasOptionsMenu(true);
        mProgramDetails = getArguments().getParcelable("program_arg");
        participationId = getArguments().getLong("program_participation_id_arg");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_gadget_program_show_steps, container, false);
        flSendResultsContainer = (FrameLayout) rootView.findViewById(R.id.flContainer);
        lvSteps = (ListView) rootView.findViewById(R.id.lvSteps);
        mStepsAdapter = new ProgramStepsAdapter(getActivity());
        lvSteps.setAdapter(mStepsAdapter);
        lvSteps.setOnItemClickListener(this);
        chbSendResults = (CheckBox) rootView.findViewById(R.id.chbSendResults);
        etSendEmail = (MaterialEditText) rootView.findViewById(R.id.etSendEmail);
        btnSendOnEmail = (Button) rootView.findViewById(R.id.btnSendOnEmail);
        btnSendOnEmail.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fetch runs here rather than in onCreate because its callbacks write into
        // mStepsAdapter, which onCreateView creates.
        fetchParticipation();
    }

    private void fetchParticipation() {
        startProgress();
        getSpiceManager().execute(new ProgramParticipationRequest(getActivity(), getGadgetId(),
                participationId), new RequestListener<Participation>() {
            @Override
            public void onRequestFailure(Throwable e) {
                stopProgress(false);
                // The steps are still listed, just without results.
                mStepsAdapter.setData(mProgramDetails.steps, null);
            }

            @Override
            public void onRequestSuccess(Participation result) {
                stopProgress(false);
                mParticipation = result;

                mStepsAdapter.setData(mProgramDetails.steps, result.formResults);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Step item = mStepsAdapter.getItem(position);
        // The participation passed here is null if the fetch failed or has not yet returned.
        ProgramStepFragment fragment = ProgramStepFragment.newInstance(
                getArguments(), item, mParticipation);
        // The step replaces the shared container and is added to the back stack, so pressing back
        // returns to this list.
        getFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnSendOnEmail) {
            processSendForm();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.program_all_steps, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_item_share) {
            switchSendResultVisibility();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void switchSendResultVisibility() {
        // Flips the adapter's flag. invalidateViews then redraws the visible rows, because the
        // data itself has not changed and the adapter has not been refreshed.
        mStepsAdapter.setHideCheckboxes(!mStepsAdapter.isHideCheckboxes());
        lvSteps.invalidateViews();
        if (mStepsAdapter.isHideCheckboxes()) {
            flSendResultsContainer.setVisibility(View.GONE);
        } else {
            flSendResultsContainer.setVisibility(View.VISIBLE);
        }
    }

    private void processSendForm() {
        // The count for this send round starts from zero.
        sentResults = 0;
        // participation is unknown when its request failed
        if (mParticipation == null) {
            return;
        }
        // Each checked step gets up to two requests: one with a null email when chbSendResults is
        // ticked, and one to the typed address when it is not empty. For example, two checked
        // steps with both options set give four requests, and sentResults climbs to 4.
        if (mStepsAdapter.getCount() > 0) {
            for (int i = 0; i < mStepsAdapter.getCount(); i++) {
                Step item = mStepsAdapter.getItem(i);
                if (item.checked) {
                    if (chbSendResults.isChecked()) {
                        sendFormResultsToUser(null, item.id);
                    }
                    String email = etSendEmail.getText().toString();
                    if (!TextUtils.isEmpty(email)) {
                        sendFormResultsToUser(email, item.id);
                    }
                }
            }
        }
    }

    /**
     * Called once per finished request. It hides the progress indicator only when the last
     * outstanding request answers and the count reaches zero.
     */
    private void checkLoadingDialogState() {
        sentResults--;
        if (sentResults == 0) {
            stopProgress(false);
        }
    }

    private void sendFormResultsToUser(String email, long stepId) {
        // Progress is started for each request but stopped only once, through
        // checkLoadingDialogState.
        startProgress();
        sentResults++;
        getSpiceManager().execute(new ProgramSendFormResultsToUserRequest(getActivity(), getGadgetId(),
                mParticipation.id,
                stepId,
                email), new ErrorRequestListener<Void>() {
            @Override
            public void onRequestFailure(int errCode, ErrorResponse errorResponse) {
                // Failure, success and no network all decrement the counter. If any of them
                // skipped this, the count would never reach zero and progress would stay visible.
                checkLoadingDialogState();
                if (errorResponse != null && errorResponse.error != null) {
                    // A toast appears only when the error response carries an error object;
                    // otherwise the failure passes silently.
                    Toaster.showError(getActivity(), errorResponse.error.message);
                }
            }

            @Override
            public void onRequestSuccess(Void result) {
                checkLoadingDialogState();
            }

            @Override
            public void onNoNetwork() {
                checkLoadingDialogState();
            }
        });
    }
}
