/*
 * Shows a dialog where the user enters a code that is sent to the server to either add a stamp or
 * clear stamps, depending on the clear flag given at creation. newInstance packs the session,
 * gadget id, stamp id and flag into the fragment arguments, and onCreateView reads them back
 * before wiring the two buttons. Sending needs a non-empty code. The request runs through the
 * spice manager while a non-cancelable progress dialog is shown. On success a toast confirms the
 * result and the dialog closes; a 422 failure marks the field as incorrect and keeps the dialog
 * open for another try.
 */
package com.lannoren.appmakerstorenative.gadgets.stamp;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.lannoren.appmakerstorenative.BaseDialogFragment;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.entity.ErrorResponse;
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener;
import com.lannoren.appmakerstorenative.data.network.request.CreateAndClearStampByTokenRequest;
import com.lannoren.appmakerstorenative.utils.KeyboardUtil;
import com.lannoren.appmakerstorenative.utils.Toaster;
import com.google.android.material.textfield.TextInputLayout;

public class StampCreateDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    public static final String ERROR_CODE = "422";
    private static final String SESSION_ID = "sessionId";
    private static final String GADGET_ID = "gadgetId";
    private static final String ID = "id";
    private static final String CLEAR = "clear";
    private String mSessionId;
    private long mGadgetId;
    private long mStampId;
    private boolean mIsClear;
    private EditText etCode;
    private TextInputLayout tilCode;
    private ProgressDialog progressDialog;

    /**
     * The pointId parameter is stored under the ID key and read back as mStampId.
     */
    public static StampCreateDialogFragment newInstance(String sessionId, long gadgetId, long pointId,
                                                        boolean clear) {
        StampCreateDialogFragment frg = new StampCreateDialogFragment();

        Bundle args = new Bundle();
        args.putString(SESSION_ID, sessionId);
        args.putLong(GADGET_ID, gadgetId);
        args.putLong(ID, pointId);
        args.putBoolean(CLEAR, clear);

        frg.setArguments(args);
        return frg;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_gadget_stamp_create_dialog, container, false);

        // Arguments are read here, so the fragment depends on being built through newInstance,
        // which is what puts them in place.
        mSessionId = getArguments().getString(SESSION_ID);
        mGadgetId = getArguments().getLong(GADGET_ID);
        mStampId = getArguments().getLong(ID);
        mIsClear = getArguments().getBoolean(CLEAR);

        getDialog().setTitle(getString(R.string.send) + " " + getString(R.string.code).toLowerCase());

        etCode = (EditText) v.findViewById(R.id.etCode);
        tilCode = (TextInputLayout) v.findViewById(R.id.tilCode);
        Button btnCancel = (Button) v.findViewById(R.id.btnCancel);
        Button btnSend = (Button) v.findViewById(R.id.button_send);

        btnCancel.setOnClickListener(this);
        btnSend.setOnClickListener(this);

        // The keyboard opens at once so the user can type the code without tapping the field
        // first.
        KeyboardUtil.show(etCode);

        return v;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCancel:
                getDialog().dismiss();
                break;
            case R.id.button_send:
                String code = etCode.getText().toString();
                // TextUtils.isEmpty checks only the length, so a code made of spaces is still
                // sent; an empty code shows an error toast and sends nothing.
                if (!TextUtils.isEmpty(code)) createOrClearStamp(code);
                else
                    Toaster.showError(getActivity(), getString(R.string.code_or_coordinates_are_not_present));
                break;
        }
    }

    private void createOrClearStamp(String code) {
        progressBarShow();
        // Clearing the field error first removes any message left over from an earlier rejected
        // code.
        tilCode.setError(null);
        KeyboardUtil.hide(etCode);

        CreateAndClearStampByTokenRequest request =
                new CreateAndClearStampByTokenRequest(mSessionId, mGadgetId, mStampId, code, mIsClear);
        getSpiceManager().execute(request, new BaseErrorRequestListener<StampResponse.StampCreate>(getActivity()) {
            @Override
            public void onRequestSuccess(StampResponse.StampCreate result) {
                progressBarDismiss();
                Toaster.showShort(getActivity(), mIsClear ? R.string.stamps_were_cleared : R.string.stamp_was_added_successfully);
                getDialog().dismiss();
            }

            @Override
            public void onRequestFailure(int errorCode, ErrorResponse errorResponse) {
                progressBarDismiss();
                // A 422 response means the server rejected the code: the field error is shown and
                // the dialog stays open so the user can retry.
                if (errorCode == 422) {
                    tilCode.setError(getString(R.string.code_is_not_correct));
                } else {
                    // Any other failure code falls back to the base listener's default error
                    // handling.
                    super.onRequestFailure(errorCode, errorResponse);
                }
            }
        });
    }

    private void progressBarShow() {
        // A new progress dialog is created on each send, and the field keeps only the latest one.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setIndeterminate(true);
        // Not cancelable by back or outside touch, so the user cannot dismiss it while the request
        // is still in flight.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        // The custom layout is set after show(), so it replaces the content the dialog builds the
        // first time it is shown.
        progressDialog.setContentView(R.layout.progressdialog);
    }

    private void progressBarDismiss() {
        // The null checks skip dismissal when the fragment is no longer attached to an activity or
        // no dialog was ever shown.
        if (getActivity() != null && progressDialog != null) progressDialog.dismiss();
    }
}
