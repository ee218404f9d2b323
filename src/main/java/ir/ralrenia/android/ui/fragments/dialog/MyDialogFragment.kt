/*
 * A base dialog fragment that lets subclasses report a screen view to Firebase Analytics under a
 * given screen name.
 */
package ir.ralrenia.android.ui.fragments.dialog

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import ir.ralrenia.android.BaseApplication

@AndroidEntryPoint
open class MyDialogFragment : Hilt_MyDialogFragment() {

    fun setScreenName(name: String) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, name)
        bundle.putString(
            FirebaseAnalytics.Param.SCREEN_CLASS,
            MyDialogFragment::class.simpleName
        )
        // The screen class is always sent as MyDialogFragment rather than the calling subclass, so
        // subclasses are told apart only by the name argument.
        BaseApplication.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }
}
