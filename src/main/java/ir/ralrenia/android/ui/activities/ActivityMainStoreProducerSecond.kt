/*
 * Returns the activity's own ViewModelStore on each call, tying the view model's lifetime to the
 * activity.
 */
package ir.ralrenia.android.ui.activities

class ActivityMainStoreProducerSecond(private val activity: androidx.activity.ComponentActivity) :
    kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelStore> {
    public override fun invoke(): androidx.lifecycle.ViewModelStore {
        return activity.viewModelStore
    }
}
