/*
 * Lazily supplies the activity's ViewModelStore, so view models live in the store owned by that
 * activity.
 */
package ir.ralrenia.android.ui.activities

class ActivityMainStoreProducer(private val activity: androidx.activity.ComponentActivity) :
    kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelStore> {
    public override fun invoke(): androidx.lifecycle.ViewModelStore {
        return activity.viewModelStore
    }
}
