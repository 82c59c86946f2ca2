/*
 * Runs the stamp location check as a platform scheduler job, handing the real work to a
 * StampGeoServiceDelegate created along with the service. start schedules an immediate job that
 * needs a network connection. onStartJob registers a finish callback and then asks the delegate
 * for a location update. It does this only when the user is authorized or app protection is off,
 * and the delegate has stamps. Success ends the job with no retry; an error ends it and asks the
 * scheduler to reschedule.
 */
package com.lannoren.appmakerstorenative.gadgets.stamp;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.util.Log;

import com.lannoren.appmakerstorenative.data.realm.RealmAppStatus;
import com.lannoren.appmakerstorenative.data.user_realm.UserToken;

public class StampGeoJobService extends JobService {

    public static final int JOB_ID = 11;
    public static final int JOB_ID_SCHEDULED = 12;

    private StampGeoServiceDelegate mServiceDelegate;

    public static void start(Context context) {
        JobScheduler taskScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        ComponentName serviceComponent = new ComponentName(context, StampGeoJobService.class);
        JobInfo.Builder builder = new JobInfo.Builder(JOB_ID, serviceComponent);
        // A zero override deadline asks the scheduler to run the job right away.
        builder.setOverrideDeadline(0);
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
        // Scheduling with the same JOB_ID replaces any pending job with that id, so repeated calls
        // don't stack jobs.
        taskScheduler.schedule(builder.build());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mServiceDelegate = new StampGeoServiceDelegate(this);
        mServiceDelegate.onCreate();
    }

    @Override
    public boolean onStartJob(final JobParameters jobParameters) {
        Log.d("StampGeoService", "onStartJob");
        // The callback has to be set before the location request, because the delegate ends the
        // job through it.
        mServiceDelegate.setFinishCallback(new StampGeoServiceDelegate.OnFinishCallback() {
            @Override
            public void onSuccess() {
                jobFinished(jobParameters, false);
            }

            @Override
            public void onError() {
                jobFinished(jobParameters, true);
            }
        });

        // Returning true keeps the job alive until a callback calls jobFinished; returning false
        // tells the scheduler there is no work and the job ends at once.
        if ((UserToken.isAuthorized() || (RealmAppStatus.getInstance() != null && !RealmAppStatus.getInstance().isProtection())) &&
                mServiceDelegate.hasStamps()) {
            mServiceDelegate.requestLocationUpdate();
            return true;
        } else return false;
    }

    @Override
    public void onDestroy() {
        // The delegate is released before the service itself is torn down.
        mServiceDelegate.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        // Returning false means the job is not rescheduled if the system stops it early.
        return false;
    }
}
