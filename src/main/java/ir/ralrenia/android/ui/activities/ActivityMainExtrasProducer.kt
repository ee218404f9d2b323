/*
 * Supplies view model creation extras. It runs the given producer when there is one and otherwise
 * falls back to the activity's defaults.
 */
package ir.ralrenia.android.ui.activities

class ActivityMainExtrasProducer(
    private val extrasProducer: kotlin.jvm.functions.Function0<androidx.lifecycle.viewmodel.CreationExtras>?,
    private val activity: androidx.activity.ComponentActivity
) : kotlin.jvm.functions.Function0<androidx.lifecycle.viewmodel.CreationExtras> {
    public override fun invoke(): androidx.lifecycle.viewmodel.CreationExtras {
        val f = extrasProducer
        val extras: androidx.lifecycle.viewmodel.CreationExtras? =
            (if ((f == null)) null else f.invoke())
        if ((extras != null)) {
            return extras
        }
        // This is reached when no producer was given or when the producer returned null.
        return activity.defaultViewModelCreationExtras
    }
}
