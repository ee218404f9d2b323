package ir.ralrenia.android.helper

import android.os.Build

/**
 * Android version gates, named after the release they test for.
 */
object Oreo {

    /**
     * Each check is inclusive, so the named release itself returns true.
     */
    fun isMarshmallow(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    fun isOreo(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    /**
     * O_MR1 is Android 8.1, so isOreo can be true while this is false.
     */
    fun isOreoMR1(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1

    fun tiramisu(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    /**
     * Runs block only on Android 8 (O) and above.
     */
    fun oreo(block: () -> Unit) {
        if (isOreo()) block()
    }

    /**
     * Runs block only below Android 8 (O).
     */
    fun preOreo(block: () -> Unit) {
        if (!isOreo()) block()
    }
}
