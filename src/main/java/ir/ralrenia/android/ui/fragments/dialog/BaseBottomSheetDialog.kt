package ir.ralrenia.android.ui.fragments.dialog

import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import ir.ralrenia.android.BaseApplication

/**
 * Base of the settings dialogs shown as a bottom sheet; logs its screen name the same way
 * MyDialogFragment does.
 */
open class BaseBottomSheetDialog : BottomSheetDialogFragment() {

    fun setScreenName(name: String) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, name)
        // SCREEN_CLASS is always "BaseBottomSheetDialog", whatever the subclass, so logged screens
        // are told apart only by the name passed in.
        bundle.putString(
            FirebaseAnalytics.Param.SCREEN_CLASS,
            BaseBottomSheetDialog::class.simpleName
        )
        BaseApplication.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }
}
