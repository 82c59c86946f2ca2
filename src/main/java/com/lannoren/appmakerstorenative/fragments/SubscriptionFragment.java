/*
 * Blocks use of the host activity until the user holds the configured subscription. A billing
 * processor is made only when both the billing key and subscription id strings are non-empty; once
 * it reports ready, owned purchases are loaded and, if that id is not subscribed, a non-cancelable
 * dialog offers to subscribe or exit. Buying that id dismisses the dialog, and purchase-flow
 * results must be forwarded through onActivityResult.
 */
package com.lannoren.appmakerstorenative.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.lannoren.appmakerstorenative.R;

import java.util.Arrays;
import java.util.List;

public class SubscriptionFragment extends Fragment implements BillingProcessor.IBillingHandler {

    public static final String TAG = "SubscriptionFragment";

    private BillingProcessor mBillingProcessor;
    private AlertDialog alertDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final String key = getString(R.string.billing_key);
        final String id = getString(R.string.subscription_id);

        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(id)) {
            // When this is skipped the field stays null: no billing callbacks arrive, so the
            // dialog never appears, and onActivityResult and onDestroy do nothing.
            mBillingProcessor = new BillingProcessor(getActivity(), key, this);
        }

    }

    private void showDialog(){
        // The positive button is exit and the negative button is subscribe; both get null
        // listeners here and real ones after show().
        alertDialog = new AlertDialog.Builder(getActivity())
                .setCancelable(false)
                .setPositiveButton(R.string.subscription_exit, null)
                .setNegativeButton(R.string.subscription_subscribe, null)
                .setMessage(R.string.subscription_message)
                .create();

        // Must come before getButton, which returns the buttons only once the dialog has been
        // shown.
        alertDialog.show();

        // avoid automatic dismissal
        Button negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        negativeButton.setOnClickListener(view -> {
            String id = getString(R.string.subscription_id);
            List<String> oldIds = Arrays.asList(getResources().getStringArray(R.array.old_subscription_ids));

            // Starts the store purchase flow; its result comes back through onActivityResult and,
            // on success, onProductPurchased.
            mBillingProcessor.subscribe(getActivity(), id);
        });
        Button exitButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        exitButton.setOnClickListener(view -> getActivity().finish());
    }

    /* IBillingHandler START */
    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        Log.d(TAG, "onProductPurchased " + productId);
        if(productId.equals(getString(R.string.subscription_id))){
            if(alertDialog!=null){
                alertDialog.dismiss();
            }
        }
    }

    @Override
    public void onPurchaseHistoryRestored() {
        Log.d(TAG, "onPurchaseHistoryRestored");
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
        Log.d(TAG, "onBillingError " + errorCode);
    }

    @Override
    public void onBillingInitialized() {
        // The callback can arrive after the fragment is detached, when getString would throw.
        if(isAdded()){
            // Refreshes owned purchases from the store before isSubscribed reads them.
            mBillingProcessor.loadOwnedPurchasesFromGoogle();

            String subscriptionId = getString(R.string.subscription_id);
            final boolean isSubscribed = mBillingProcessor.isSubscribed(subscriptionId);
            Log.d(TAG, "onBillingInitialized " + isSubscribed);

            if(!isSubscribed){
                showDialog();
            }
        }
    }
    /* IBillingHandler END */

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mBillingProcessor != null) {
            mBillingProcessor.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        if (mBillingProcessor != null) {
            mBillingProcessor.release();
        }
        super.onDestroy();
    }

}
