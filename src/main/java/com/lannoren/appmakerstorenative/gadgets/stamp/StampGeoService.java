/*
 * Entry point for the stamp location check. start picks the job-scheduler variant on Lollipop and
 * newer, and on older versions starts this plain service instead. The service creates its own
 * delegate, which does the location work. At creation it stops itself unless the user is
 * authorized or the app is unprotected, and the delegate has stamps. Each start command then
 * requests a location update and stops the service once the delegate reports success.
 */
package com.lannoren.appmakerstorenative.gadgets.stamp;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.lannoren.appmakerstorenative.data.realm.RealmAppStatus;
import com.lannoren.appmakerstorenative.data.user_realm.UserToken;

public class StampGeoService extends Service {

    private StampGeoServiceDelegate mServiceDelegate;

    public static void start(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StampGeoJobService.start(context);
        } else {
            context.startService(getStartIntent(context));
        }
    }

    public static Intent getStartIntent(Context context) {
        return new Intent(context, StampGeoService.class);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mServiceDelegate = new StampGeoServiceDelegate(this);
        mServiceDelegate.onCreate();

        // This is the negation of the job variant's start condition, so both variants run the
        // check under the same rules.
        if ((!UserToken.isAuthorized() && (RealmAppStatus.getInstance() == null || RealmAppStatus.getInstance().isProtection())) || !mServiceDelegate.hasStamps()) {
            stopSelf();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("StampGeoService", "onStartCommand");
        // Each start command replaces the callback; on success the service stops itself.
        mServiceDelegate.setFinishCallback(new StampGeoServiceDelegate.OnFinishCallback() {
            @Override
            public void onSuccess() {
                stopSelf();
            }

            @Override
            public void onError() {

            }
        });
        if (mServiceDelegate.hasStamps()) {
            mServiceDelegate.requestLocationUpdate();
        }
        // START_NOT_STICKY keeps the system from recreating the service after it is killed.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onDestroy() {
        mServiceDelegate.onDestroy();
        super.onDestroy();
    }

}
