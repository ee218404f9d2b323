/*
 * Supplies the view model factory on demand by returning the activity's default factory on each
 * call.
 */
package ir.ralrenia.android.ui.activities

class ActivityMainFactoryProducer(private val activity: androidx.activity.ComponentActivity) :
    kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelProvider.Factory> {
    public override fun invoke(): androidx.lifecycle.ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
