/*
 * Logs the end user in and stores the returned user. When a push registration id and a device id
 * are both present, the device's Firebase instance token is attached to the login model first. The
 * token is read early and in the background by the constructor, and loadDataFromNetwork blocks on
 * the Firebase task only if that read has not finished yet. After login, gadget update times are
 * cleared.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;
import android.text.TextUtils;

import com.lannoren.appmakerstorenative.data.entity.login.AndroidDevice;
import com.lannoren.appmakerstorenative.data.entity.login.LoginModel;
import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest;
import com.lannoren.appmakerstorenative.data.user_realm.RealmUser;
import com.lannoren.appmakerstorenative.gcm.DeviceRegister;
import com.lannoren.appmakerstorenative.managers.RealmContentManager;
import com.lannoren.appmakerstorenative.utils.AndroidIdDeviceParameter;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import java.util.concurrent.ExecutionException;

public class EndUserLoginRequest extends BaseRetrofitRequest<RealmUser> {
    private LoginModel loginModel;
    /**
     * Written by the Firebase listener thread and read by the loading thread, hence volatile.
     */
    private volatile String firToken;
    private Context context;

    public EndUserLoginRequest(Context context, LoginModel loginModel) {
        this.loginModel = loginModel;
        this.context = context;
        // Starts the token lookup at construction so it may be ready before the network call runs.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(
                new OnSuccessListener<InstanceIdResult>() {
            @Override
            public void onSuccess(InstanceIdResult instanceIdResult) {
                firToken = instanceIdResult.getToken();
            }
        });
    }

    @Override
    public RealmUser loadDataFromNetwork() throws Exception {
        String gcmToken = DeviceRegister.INSTANCE.getRegistrationId(context);
        String uuid = AndroidIdDeviceParameter.generateAndroidId(context);

        FirebaseApp.initializeApp(context);

        // Without both ids the device is not attached and the login is sent as given.
        if (!TextUtils.isEmpty(gcmToken) && !TextUtils.isEmpty(uuid)) {
            String token = firToken;
            if (token == null) {
                try {
                    // Tasks.await blocks this thread until the Firebase task finishes.
                    token = Tasks.await(FirebaseInstanceId.getInstance().getInstanceId()).getToken();
                } catch (ExecutionException e) {
                    // A failed lookup attaches the device with a null token rather than failing
                    // the login.
                    token = null;
                }
            }
            loginModel.setAndroidDevice(new AndroidDevice(token, uuid));
        }

        RealmUser realmUser = getService().endUserLogin(loginModel);
        RealmUser.updateUser(realmUser);
        RealmContentManager.INSTANCE.clearGadgetsUpdateTime();

        return realmUser;
    }



}
