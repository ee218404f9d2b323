/*
 * Supplies the creation extras used when a view model is looked up for the fragment, checking
 * three sources in a fixed order.
 */
package ir.ralrenia.android.ui.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    /**
     * The explicit producer wins when it is present and returns a value. Otherwise the owner's
     * default extras are used if the owner offers them, and CreationExtras.Empty is the last
     * resort. Reading ownerDelegate.value here resolves the lazy owner if that has not happened
     * yet.
     */
    override operator fun invoke(): CreationExtras =
        (extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty)
}
