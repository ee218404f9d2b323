/*
 * Sets up process-wide services when the app process starts. MultiDex is installed at attach time,
 * and onCreate then plants the Timber tree, starts Firebase analytics and Crashlytics, publishes a
 * launcher shortcut, activates AppMetrica and records the backup directory path. The class also
 * gives WorkManager its configuration, with workers built by a factory taken from a Hilt entry
 * point and run on the coroutine Default dispatcher. The companion fields hold global state that
 * onCreate fills in, so code that reads DIR_APP_BACK or mFirebaseAnalytics must run after
 * onCreate.
 */
package ir.ralrenia.android

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import android.support.multidex.MultiDex
import androidx.work.Configuration
import androidx.work.WorkerFactory
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.EntryPoints
import dagger.hilt.android.HiltAndroidApp
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import ir.ralrenia.android.helper.Helper
import ir.ralrenia.android.helper.currentType
import ir.ralrenia.android.helper.printCurrentBuildType
import ir.ralrenia.android.helper.alarm.AlarmHelper
import ir.ralrenia.android.helper.logging.TimberInMemoryLogTree
import ir.ralrenia.android.widget.ActivityAddWidget
import ir.ralrenia.android.workers.di.HiltWorkerFactoryEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import timber.log.Timber

@HiltAndroidApp
class BaseApplication : Hilt_BaseApplication(), Configuration.Provider {
    val TAG = "BaseApplication"

    /**
     * MultiDex.install runs after super so the base context exists, and before onCreate so classes
     * from secondary dex files can load once startup begins.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        // The tree is planted first so that log calls made by the later init steps are recorded.
        Timber.plant(TimberInMemoryLogTree(false))
        initFireBase()
        initWidget()
        activateAppMetrica()
        // This is only a path string under the app-private files directory, for example
        // ".../files/Checkman"; no directory is created here.
        DIR_APP_BACK = filesDir.absolutePath + "/Checkman"
        printCurrentBuildType()
    }

    /**
     * WorkManager reads this when it initializes on demand, and each read builds a new
     * Configuration. EntryPoints.get needs the Hilt application component, and the cast throws
     * ClassCastException if the entry point returns anything that is not a WorkerFactory.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setExecutor(Dispatchers.Default.asExecutor())
            .setWorkerFactory(
                EntryPoints.get(
                    this,
                    HiltWorkerFactoryEntryPoint::class.java
                ).workerFactory() as WorkerFactory
            )
            .setTaskExecutor(Dispatchers.Default.asExecutor())
            .build()

    //region firebase
    private fun initFireBase() {
        FirebaseApp.initializeApp(applicationContext)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // Crashlytics collection is switched on in code on every start, whatever the manifest
        // default is.
        FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled = true
        FirebaseApp.initializeApp(this)
        mFirebaseAnalytics.setUserProperty("app_version", "1")
        // The market property is the string form of currentType(), so analytics can be split by
        // distribution build.
        mFirebaseAnalytics.setUserProperty("market", currentType().toString())
    }
    //endregion firebase

    //region Shortcut
    private fun initWidget() {
        // App shortcuts exist only from API 25, so older devices get no shortcut.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            val icon = Icon.createWithResource(this, R.drawable.ic_outline_add_circle_24px)
            val intent = Intent(this, ActivityAddWidget::class.java)
            intent.action = Intent.ACTION_VIEW
            intent.putExtra("ACTION", 44)
            // NEW_TASK is needed because the shortcut starts from the launcher, outside any task
            // of this app.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val mShortcutManager = getSystemService(
                ShortcutManager::class.java
            )
            val shortcut = ShortcutInfo.Builder(this, "id1")
                .setShortLabel(getString(R.string.add_check))
                .setLongLabel(getString(R.string.add_check))
                .setIcon(icon)
                .setIntent(intent)
                .build()
            // Assigning dynamicShortcuts replaces the whole list, so running this on every start
            // keeps exactly one shortcut, with id "id1", instead of adding copies.
            mShortcutManager!!.dynamicShortcuts = listOf(shortcut)
        }
    }
    //endregion Shortcut

    private fun openAction(type: String, link: String) {
        Timber.d("openAction: type=$type  Link =$link")
        val openAppUrl = Helper.getOpenAppUrl()
        val commentUrl = Helper.getCommentUrl()
        when (type.toInt()) {
            0 -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                val pi = AlarmHelper.createPendingIntentGetActivity(this, 22, intent, 0)
                try {
                    pi!!.send()
                } catch (e: PendingIntent.CanceledException) {
                    e.printStackTrace()
                }
            }
            1 -> {
                val intent = Intent(Intent.ACTION_EDIT, Uri.parse(commentUrl))
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                this.startActivity(intent)
                val pi = AlarmHelper.createPendingIntentGetActivity(this, 22, intent, 0)
                try {
                    pi!!.send()
                } catch (e: PendingIntent.CanceledException) {
                    e.printStackTrace()
                }
            }
            2 -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(openAppUrl))
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                val pi = AlarmHelper.createPendingIntentGetActivity(this, 22, intent, 0)
                try {
                    pi!!.send()
                } catch (e: PendingIntent.CanceledException) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun activateAppMetrica() {
        // Creating an extended library configuration.
        val config = AppMetricaConfig.newConfigBuilder(BuildConfig.API_KEY_METRICA).build()
        // Initializing the AppMetrica SDK.
        AppMetrica.activate(this, config)
    }

    /**
     * The folder-name constants begin with a slash so they can be added directly onto a base path
     * such as DIR_APP_BACK.
     */
    companion object {
        const val DIR_FOLDERNAME_REPORTS = "/Reports"
        const val DIR_FOLDERNAME_RAASI = "/Raasi"
        /**
         * Reading either lateinit field before onCreate has set it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var DIR_APP_BACK: String
        lateinit var mFirebaseAnalytics: FirebaseAnalytics
        lateinit var TIMBER_LOG_FILE_PATH: String
    }
}
