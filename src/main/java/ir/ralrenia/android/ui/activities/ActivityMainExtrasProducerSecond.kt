/*
 * Produces creation extras from the optional producer when it yields a value, and otherwise from
 * the activity's default extras.
 */
package ir.ralrenia.android.ui.activities

class ActivityMainExtrasProducerSecond(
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
        // The fallback covers both a missing producer and a producer that returns null.
        return activity.defaultViewModelCreationExtras
    }
}
