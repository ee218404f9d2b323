/*
 * Base activity that turns on AppCompat vector drawables from resources at creation and lets
 * subclasses log a Firebase screen-view event.
 */
package ir.ralrenia.android.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import ir.ralrenia.android.BaseApplication

@AndroidEntryPoint
open class MyActivity : Hilt_MyActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Prefixes name with "Screen_", so "landscape_chart" logs "Screen_landscape_chart". The screen
     * class is always "MyActivity", whatever subclass calls it.
     */
    fun setScreenName(name: String) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Screen_$name")
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, MyActivity::class.simpleName)
        BaseApplication.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)

    }
}
