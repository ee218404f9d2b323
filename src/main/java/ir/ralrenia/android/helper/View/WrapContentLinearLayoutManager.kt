package ir.ralrenia.android.helper.View

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import timber.log.Timber

/**
 * A LinearLayoutManager that survives RecyclerView's "Inconsistency detected" IndexOutOfBounds,
 * which happens when the adapter's list changes between a notify call and the next layout.
 */
class WrapContentLinearLayoutManager(context: Context?, orientation: Int, reverseLayout: Boolean) :
        LinearLayoutManager(context, orientation, reverseLayout) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            // The exception is caught only around the layout pass; scrolls and other calls are not
            // covered.
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            // The pass is skipped after logging, so children may stay out of date until the next
            // layout.
            Timber.e(e, "onLayoutChildren")
        }
    }
}
