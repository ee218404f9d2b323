/*
 * Returns the view-model store of the owner held in the Lazy, resolving that owner on first access
 * if needed.
 */
package ir.ralrenia.android.ui.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore =
        ownerDelegate.value.viewModelStore
}
