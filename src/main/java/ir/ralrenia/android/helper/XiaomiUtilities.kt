package ir.ralrenia.android.helper

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.os.Process

import timber.log.Timber

/**
 * MIUI keeps some permissions (e.g. op 10021, starting activities from the background) outside the
 * Android permission system; they can only be read through AppOpsManager and granted in MIUI's own
 * permission editor.
 */
object XiaomiUtilities {

    /**
     * Any value of ro.miui.ui.version.name counts as MIUI, and a failed read gives false.
     */
    fun isMIUI(): Boolean = getSystemProperty("ro.miui.ui.version.name").isNotEmpty()

    /**
     * Reads the op through the hidden AppOpsManager.checkOpNoThrow(int, int, String); when that
     * cannot be read the permission is taken as granted.
     */
    fun isCustomPermissionGranted(context: Context, permission: Int): Boolean {
        return try {
            val mgr = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            // Looked up by reflection because this overload is hidden from the public SDK.
            val m = AppOpsManager::class.java.getMethod(
                "checkOpNoThrow",
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java
            )
            // Only MODE_ALLOWED counts, so MODE_IGNORED, MODE_ERRORED and MODE_DEFAULT all give
            // false.
            val result = m.invoke(mgr, permission, Process.myUid(), context.packageName) as Int
            result == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            Timber.e(e, "isCustomPermissionGranted")
            // Any failure answers true, so callers never prompt when the op cannot be read.
            true
        }
    }

    /**
     * Opens MIUI's permission editor for this app.
     */
    fun getPermissionManagerIntent(context: Context): Intent {
        // Check isMIUI first, since other systems may have no activity for this action.
        val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
        intent.putExtra("extra_package_uid", Process.myUid())
        intent.putExtra("extra_pkgname", context.packageName)
        return intent
    }

    private fun getSystemProperty(key: String): String {
        return try {
            val systemProperties = Class.forName("android.os.SystemProperties")
            // The first argument to invoke is null because SystemProperties.get is static.
            systemProperties.getMethod("get", String::class.java).invoke(null, key) as String
        } catch (e: Exception) {
            ""
        }
    }
}
