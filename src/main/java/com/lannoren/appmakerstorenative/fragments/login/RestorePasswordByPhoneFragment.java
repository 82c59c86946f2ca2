/*
 * Resets a forgotten password using an SMS code sent to a phone number, in two phases tracked by
 * mCodeIsSent. First, send or continue checks that the phone field is non-empty and requests a
 * code for the country prefix plus the typed number; success reveals the code and password fields
 * and starts a 60-second resend countdown. Then continue checks that both passwords match, that
 * the code has four characters and that the password is non-empty, and sends the reset. On success
 * the host activity finishes with RESULT_OK and returns the phone and password under EXTRA_PHONE
 * and EXTRA_PASSWORD.
 */
package com.lannoren.appmakerstorenative.fragments.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lannoren.appmakerstorenative.BaseAppFragment;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.ThemedActivity;
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener;
import com.lannoren.appmakerstorenative.data.network.request.ForgotPasswordRequest;
import com.lannoren.appmakerstorenative.data.network.request.ResetPasswordRequest;
import com.lannoren.appmakerstorenative.data.realm.Country;
import com.lannoren.appmakerstorenative.utils.KeyboardUtil;
import com.lannoren.appmakerstorenative.utils.METMassValidator;
import com.lannoren.appmakerstorenative.utils.Toaster;
import com.rengwuxian.materialedittext.MaterialEditText;

import io.realm.Case;

public class RestorePasswordByPhoneFragment extends BaseAppFragment implements View.OnClickListener {

    public static final int REQUEST_CODE = 51;
    public static final String EXTRA_PHONE = "extra_phone";
    public static final String EXTRA_PASSWORD = "extra_password";

    //view
    private MaterialEditText etPassword;
    private MaterialEditText etConfirmPassword;
    private MaterialEditText etPhone;
    private MaterialEditText etCode;
    private TextView tvCountDown;
    private TextView tvPhoneCode;
    private Button btnSendCode;
    private LinearLayout llSendAgain;

    //utils
    private CountDownTimer mTimer;
    /**
     * Country dialing prefix joined in front of the typed number; null until the device country or
     * the chooser supplies one.
     */
    private String mCurrentPhoneCode;
    /**
     * Set once a code request succeeds and never cleared here, so continue stays in the reset
     * phase afterwards, even after the countdown ends.
     */
    private boolean mCodeIsSent;

    //Numeric
    public static final int CODE_LENGTH = 4;

    public static RestorePasswordByPhoneFragment newInstance() {

        Bundle args = new Bundle();

        RestorePasswordByPhoneFragment fragment = new RestorePasswordByPhoneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The caller picks the request code it will see in onActivityResult, which need not be
     * REQUEST_CODE.
     */
    public static void startInActivityForResult(Fragment fragment, int requestCode) {
        Intent intent = ThemedActivity.Companion.getStartIntent(fragment.getActivity(), RestorePasswordByPhoneFragment.class.getName(), Bundle.EMPTY);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_forgot_with_phone, container, false);

        tvPhoneCode = (TextView) view.findViewById(R.id.tvPhoneCode);
        tvCountDown = (TextView) view.findViewById(R.id.tvCountDown);
        etPhone = (MaterialEditText) view.findViewById(R.id.etPhone);
        etCode = (MaterialEditText) view.findViewById(R.id.etCode);
        etPassword = (MaterialEditText) view.findViewById(R.id.etPassword);
        etConfirmPassword = (MaterialEditText) view.findViewById(R.id.etConfirmPassword);
        btnSendCode = (Button) view.findViewById(R.id.btnSendCode);
        llSendAgain = (LinearLayout) view.findViewById(R.id.llSendAgain);

        btnSendCode.setOnClickListener(this);
        tvPhoneCode.setOnClickListener(this);
        view.findViewById(R.id.btnContinue).setOnClickListener(this);

        // One EmptyValidator instance serves both the phone and password fields; the confirm field
        // has no validator and is checked only for equality in processContinueButton.
        METMassValidator.EmptyValidator validator = new METMassValidator.EmptyValidator(getString(R.string.formvalidations_empty));
        etPhone.addValidator(validator);
        etPassword.addValidator(validator);
        etCode.addValidator(new METMassValidator.LengthValidator(
                getString(R.string.formvalidations_length_min, CODE_LENGTH), CODE_LENGTH));
        // With the filter capping input at CODE_LENGTH and the validator requiring at least that
        // many, a valid code has exactly four characters.
        etCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});

        // Needs tvPhoneCode, so it runs after the views are bound.
        initCountries();
        return view;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnSendCode) {
            validatePhoneAndRequestCode();
        } else if (id == R.id.tvPhoneCode) {
            PhoneCodeChooserFragment.Companion.startInActivityForResult(this);
        } else if (id == R.id.btnContinue) {
            processContinueButton();
        }
    }

    private void validatePhoneAndRequestCode() {
        if (etPhone.validate()) {
            requestConfirmationCode();
        }
    }

    private void processContinueButton() {
        if(mCodeIsSent){
            // Equality is checked before the validators, so a mismatch shows the toast without
            // running them; two empty passwords match and then fail the empty check on etPassword.
            if(etPassword.getText().toString().equals(etConfirmPassword.getText().toString())){
                // The && stops at an invalid code, so the password error is not shown in that
                // case.
                if (etCode.validate() && etPassword.validate()) {
                    resetPassword();
                }
            }else{
                Toaster.showError(getActivity(), R.string.passwords_do_not_match);
            }
        } else{
            validatePhoneAndRequestCode();
        }
    }

    private void resetPassword() {
        final String password = etPassword.getText().toString();
        String code = etCode.getText().toString();
        final String phone = getFullPhone();
        getSpiceManager().execute(new ResetPasswordRequest(password, code, phone), new BaseErrorRequestListener<Void>(getActivity()) {
            @Override
            public void onRequestSuccess(Void aVoid) {
                KeyboardUtil.hide(getView());
                Intent intent = new Intent();
                intent.putExtra(EXTRA_PASSWORD, password);
                intent.putExtra(EXTRA_PHONE, phone);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 12 is the phone code chooser request
        if ((resultCode == Activity.RESULT_OK) && requestCode == 12) {

            // A missing or empty extra resets the label to the generic text and leaves
            // mCurrentPhoneCode null or empty, so getFullPhone then adds no prefix.
            mCurrentPhoneCode = data.getStringExtra("arg_phone_code");
            if (!TextUtils.isEmpty(mCurrentPhoneCode)) {
                tvPhoneCode.setText(mCurrentPhoneCode);
            } else {
                tvPhoneCode.setText(R.string.code);
            }

        }
    }

    private void initCountries() {
        String isoCode = PhoneCodeChooserFragment.Companion.getDeviceCountryIso(getActivity());
        if (!TextUtils.isEmpty(isoCode)) {
            // Matches the device ISO code against iso2 ignoring case and takes the first match;
            // with no match or an empty phone code the prefix stays unset and the label keeps its
            // layout text.
            Country deviceCountry = getRealm().where(Country.class).equalTo("iso2", isoCode, Case.INSENSITIVE).findFirst();
            if (deviceCountry != null) {
                mCurrentPhoneCode = deviceCountry.getPhoneCode();
                if (!TextUtils.isEmpty(mCurrentPhoneCode)) {
                    tvPhoneCode.setText(mCurrentPhoneCode);
                }
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().setTitle(getString(R.string.password_reset));
    }

    private String getFullPhone(){
        // A null prefix becomes empty, so prefix "44" and typed "7000" give "447000", and no
        // prefix gives just "7000".
        String phone = mCurrentPhoneCode != null ? mCurrentPhoneCode : "";
        phone += etPhone.getText().toString();
        return phone;
    }

    private void requestConfirmationCode() {
        // 1 selects the phone variant of the request
        getSpiceManager().execute(new ForgotPasswordRequest(1, getFullPhone()), new BaseErrorRequestListener<Void>(getActivity()) {
            @Override
            public void onRequestSuccess(Void aVoid) {
                // Runs only on success, so a failed request leaves the screen in the phone phase.
                processSuccessCodeRetrieval();
            }
        });
    }

    private void processSuccessCodeRetrieval() {
        mCodeIsSent = true;
        llSendAgain.setVisibility(View.VISIBLE);
        etCode.setVisibility(View.VISIBLE);
        etPassword.setVisibility(View.VISIBLE);
        etConfirmPassword.setVisibility(View.VISIBLE);
        // No countdown runs before the first successful request, so only from here is resend
        // disabled for 60 seconds.
        runTimer();
    }

    private void runTimer() {
        btnSendCode.setEnabled(false);
        tvCountDown.setVisibility(View.VISIBLE);
        setCountDownText(60);
        // Ticks every second for 60 s; 30 900 ms left shows 30 after integer division.
        mTimer = new CountDownTimer(60000, 1000) {
            @Override public void onTick(long millisUntilFinished) {
                setCountDownText((int) (millisUntilFinished / 1000));
            }
            @Override public void onFinish() {
                // Guards against the timer finishing after the fragment is detached.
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
        // Stops the countdown so no ticks run after destruction.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }


}
