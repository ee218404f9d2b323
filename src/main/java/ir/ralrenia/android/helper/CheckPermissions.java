/*
 * Checks and requests Android runtime permissions on behalf of an activity. hasPermissions maps
 * one of the integer type codes declared here to one or two manifest permissions and reports
 * whether the activity holds them. requestPermission asks the system for one permission string
 * under a fixed request code, and the answer arrives later through the activity's permission
 * result callback.
 */
package ir.ralrenia.android.helper;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class CheckPermissions {
    public static final String KEY_PRE = "KEY_PRE";
    /**
     * Selectors understood only by hasPermissions; they are not request codes sent to Android.
     */
    public static final int PHONE_STATE = 1;
    public static final int ACCESS_FINE_LOCATION = 2;
    public static final int WRITE_EXTERNAL_STORAGE = 3;
    public static final int READ_CONTACTS = 4;
    public static final int CAMERA = 5;
    public static final int SMS = 6;
    public static final int ALARM = 7;
    public static final int PHONE_STATE_DENY = 0;
    /**
     * Sent with every request, so the result callback can recognise answers to these requests by
     * this value.
     */
    public static final int PRE_REQ_CODE = 52525;
    private int premission = 2000;
    private final @NonNull Activity activity;

    public CheckPermissions(@NonNull Activity activity) {
        super();
        this.activity = activity;
    }

    public void setPremission(int premission) {
        this.premission = premission;
    }

    /**
     * Returns true only when every permission mapped to the code is granted. Any unlisted code,
     * including 0, falls to the default branch and yields false.
     */
    public static boolean hasPermissions(int PREMISSION_TYPE,
                                         @NonNull Activity activity) {

        switch (PREMISSION_TYPE) {
            case PHONE_STATE:
                return ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
            case ACCESS_FINE_LOCATION:
                return ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
            case WRITE_EXTERNAL_STORAGE:
                return ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            case READ_CONTACTS:
                return ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
            case CAMERA:
                return ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
            case SMS:
                // Both send and receive must be granted; if either one is missing, the result is
                // false.
                return ContextCompat.checkSelfPermission(activity, Manifest.permission.SEND_SMS) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(activity, Manifest.permission.RECEIVE_SMS) == PackageManager.PERMISSION_GRANTED;
            case ALARM:
                return ContextCompat.checkSelfPermission(activity, Manifest.permission.SCHEDULE_EXACT_ALARM) == PackageManager.PERMISSION_GRANTED;
            default:
                return false;

        }

    }

    public static void requestPermission(@NonNull Activity activity, @NonNull String PERMISSION) {
        // Wraps the single permission in an array. The call returns at once, and the user's answer
        // reaches the activity later, keyed by PRE_REQ_CODE.
        ActivityCompat.requestPermissions(activity, new String[]{PERMISSION}, PRE_REQ_CODE);
    }
}
