/*
 * Returns the activity's default view model factory each time it is invoked, for lazy view model
 * creation.
 */
package ir.ralrenia.android.ui.activities

class ActivityMainFactoryProducerSecond(private val activity: androidx.activity.ComponentActivity) :
    kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelProvider.Factory> {
    public override fun invoke(): androidx.lifecycle.ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
