/*
 * Job service that, when its job starts, waits ten seconds, broadcasts the CHECKS action built in
 * onCreate, then calls jobFinished with a reschedule request, so the broadcast recurs on the
 * scheduler's timing.
 */
package ir.ralrenia.android.services;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import timber.log.Timber;

public class JobCheckServices extends JobService {
    private static final String TAG = "JobCheckServices";
    private final long delay = 1000 * 10;
    private Intent runningIntent;

    @Override
    public void onCreate() {
        super.onCreate();
        runningIntent = new Intent("ir.ralrenia.android.receivers.CHECKS");
        Timber.v("Service created");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Timber.i("Service destroyed");
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        Timber.i("onStartJob: ");
        new Handler().postDelayed(() -> {
            sendBroadcast(runningIntent);
            jobFinished(params, true);
        }, 1000 * 10);
        // True tells the scheduler the work goes on until jobFinished runs in the delayed task.
        return true;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        Timber.i("onStartCommand: ");
        return START_NOT_STICKY;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        Log.wtf(TAG, "onStopJob: ");
        // True asks the scheduler to retry the job after an early stop.
        return true;
    }
}
