/*
 * Function object that forwards to the given owner producer and calls it again on every invoke,
 * without caching the result.
 */
package ir.ralrenia.android.ui.fragments

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    override operator fun invoke(): ViewModelStoreOwner = ownerProducer()
}
