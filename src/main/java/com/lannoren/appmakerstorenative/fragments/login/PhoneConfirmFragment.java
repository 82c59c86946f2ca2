/*
 * Lets the user confirm a phone number by typing a four-digit SMS code. Opening the screen and
 * each resend start a 60-second countdown during which the resend button is disabled. Continue
 * sends the code only once it is exactly four characters long; on success the host activity
 * finishes with RESULT_OK, which the caller sees under REQUEST_CODE.
 */
package com.lannoren.appmakerstorenative.fragments.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lannoren.appmakerstorenative.BaseAppFragment;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.ThemedActivity;
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener;
import com.lannoren.appmakerstorenative.data.network.request.ConfirmUserSmsRequest;
import com.lannoren.appmakerstorenative.data.network.request.GetNewSmsCodeRequest;
import com.lannoren.appmakerstorenative.utils.CustomAppVerifier;
import com.lannoren.appmakerstorenative.utils.KeyboardUtil;
import com.lannoren.appmakerstorenative.utils.METMassValidator;
import com.lannoren.appmakerstorenative.utils.Toaster;
import com.lannoren.appmakerstorenative.view.ThemedEditText;

public class PhoneConfirmFragment extends BaseAppFragment implements View.OnClickListener {

    //view
    private ThemedEditText etCode;
    private TextView tvCountDown;
    private Button btnSendCode;

    //utils
    private CountDownTimer mTimer;

    //Numeric
    public static final int REQUEST_CODE = 52;


    /**
     * The arguments are an empty Bundle; the screen reads nothing from them.
     */
    public static PhoneConfirmFragment newInstance() {

        Bundle args = new Bundle();

        PhoneConfirmFragment fragment = new PhoneConfirmFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static void startInActivityForResult(Fragment fragment){
        // The screen opens only when CustomAppVerifier.INSTANCE.isWeGou() is true; otherwise an
        // error toast is shown and no result is ever delivered.
        if (CustomAppVerifier.INSTANCE.isWeGou()) {
            // ThemedActivity hosts the fragment by class name, and startActivityForResult is
            // called on the fragment so the result returns to it.
            Intent intent = ThemedActivity.Companion.getStartIntent(fragment.getActivity(), PhoneConfirmFragment.class.getName(), Bundle.EMPTY);
            fragment.startActivityForResult(intent, REQUEST_CODE);
        } else {
            Toaster.showError(fragment.getActivity(), R.string.error_phone_confirmation_is_not_available);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_phone_confirm, container, false);

        tvCountDown = (TextView) view.findViewById(R.id.tvCountDown);
        btnSendCode = (Button) view.findViewById(R.id.btnSendCode);
        View btnContinue = view.findViewById(R.id.btnContinue);
        btnContinue.setOnClickListener(this);
        btnSendCode.setOnClickListener(this);

        etCode = (ThemedEditText) view.findViewById(R.id.etCode);
        // The minimum-length validator and the four-character input filter together accept exactly
        // four characters.
        etCode.addValidator(new METMassValidator.LengthValidator(
                getString(R.string.formvalidations_length_min, 4), 4));
        etCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});


        // The countdown starts as soon as the view exists, so resend stays disabled for the first
        // 60 seconds.
        runTimer();

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        getActivity().setTitle(getString(R.string.confirm_phone_number));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnSendCode) { // send again
            // The timer restarts before the request goes out, so resend is disabled even if the
            // request fails.
            sendSmsCode();
        } else if (id == R.id.btnContinue) {
            if (etCode.validate()){
                confirmUser();
            }
        }
    }

    private void sendSmsCode() {
        runTimer();
        getSpiceManager().execute(new GetNewSmsCodeRequest(), new BaseErrorRequestListener<Void>(getActivity()) {
            @Override
            public void onRequestSuccess(Void aVoid) {

            }
        });
    }

    private void confirmUser() {
        String code = etCode.getText().toString();

        getSpiceManager().execute(new ConfirmUserSmsRequest(code), new BaseErrorRequestListener<Void>(getActivity()) {
            @Override
            public void onRequestSuccess(Void aVoid) {
                KeyboardUtil.hide(getView());
                // The result carries no data; RESULT_OK alone tells the caller the phone is
                // confirmed.
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        });
    }

    private void runTimer() {
        btnSendCode.setEnabled(false);
        tvCountDown.setVisibility(View.VISIBLE);
        setCountDownText(60);
        // Counts down 60 000 ms in 1 000 ms ticks; a tick with 45 300 ms left shows 45, because
        // integer division drops the fraction.
        mTimer = new CountDownTimer(60000, 1000) {
            @Override public void onTick(long millisUntilFinished) {
                setCountDownText((int) (millisUntilFinished / 1000));
            }
            @Override public void onFinish() {
                // Ticks and finish can fire after the fragment is detached, so views are touched
                // only while it is added.
                if(isAdded()){
                    btnSendCode.setEnabled(true);
                    tvCountDown.setVisibility(View.GONE);
                }
            }
        };
        mTimer.start();
    }

    private void setCountDownText(int sec){
        if(isAdded()){
            tvCountDown.setText(getString(R.string.it_takes_some_time_to_deliver_a_message, sec));
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Stops pending ticks once the fragment is destroyed.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

}
