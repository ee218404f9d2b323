/*
 * Service that, on each start, waits ten seconds and then both broadcasts the CHECKS action and
 * calls CheckReceiver.detectExpiredChecks directly, stopping itself after each. onStartCommand
 * schedules the broadcast, and its call to super makes IntentService invoke onStart, which
 * schedules the direct check. Both tasks share one handler, the delay and the intent built in
 * onCreate, which runs before any start.
 */
package ir.ralrenia.android.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import ir.ralrenia.android.receivers.CheckReceiver;

import timber.log.Timber;

public class CheckServices extends IntentService {
    private static String TAG = CheckServices.class.getSimpleName();
    private final Handler handler = new Handler();
    /**
     * 1000 * 10 = 10,000 ms, used by both delayed tasks.
     */
    private long delay = 1000 * 10;
    private Intent runningIntent;

    public CheckServices() {
        super(TAG);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        runningIntent = new Intent("ir.ralrenia.android.receivers.CHECKS");
        Timber.i("onCreate: " + TAG);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handler.postDelayed(() -> {
            sendBroadcast(runningIntent);
            this.stopSelf();
        }, delay);
        super.onStartCommand(intent, flags, startId);
        // The result of super is discarded; START_STICKY asks the system to recreate the service
        // if it is killed.
        return START_STICKY;
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        handler.postDelayed(() -> {
            CheckReceiver.detectExpiredChecks(getApplicationContext());
            this.stopSelf();
        }, delay);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Timber.d("Start Service");
    }

    @Override
    public void onDestroy() {
        Timber.d("Stop Service");
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
