/*
 * Base fragment that adds screen-view analytics and a scroll-direction callback for RecyclerViews.
 * Subclasses call setScreenName during setup and attach a list with setRecyclerViewDetectScroller.
 * The OnScrollListener is read only when scrolling stops, so it may be set before or after the
 * list is attached. State saving is skipped for every subclass.
 */
package ir.ralrenia.android.ui.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import ir.ralrenia.android.BaseApplication

@AndroidEntryPoint
open class MyFragment : Hilt_MyFragment() {
    var onScrollListener: OnScrollListener? = null

    fun setScreenName(name: String) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, name)
        // The screen class is always MyFragment, never the concrete subclass, because it uses a
        // static class reference.
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, MyFragment::class.simpleName)
        BaseApplication.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Skips saving the fragment's state.
    }

    /**
     * JvmName keeps this method from clashing on the JVM with the property's generated setter; it
     * returns this so calls can be chained.
     */
    @JvmName("setOnScrollListener_2")
    fun setOnScrollListener(onScrollListener: OnScrollListener?): MyFragment {
        this.onScrollListener = onScrollListener
        return this
    }

    interface OnScrollListener {
        fun scrollUp()
        fun scrollDown()
    }

    fun setRecyclerViewDetectScroller(recyclerViewChecks: RecyclerView?) {
        if (recyclerViewChecks != null) {
            // Clearing first stops repeated calls from stacking detectors, but it also removes
            // every listener that other code has added to this list.
            recyclerViewChecks.clearOnScrollListeners()
            recyclerViewChecks.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // y keeps only the last dy reported before the scroll settles. For example, a last
                // dy of 12 gives scrollDown, and -5 or 0 gives scrollUp.
                var y = 0
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    y = dy
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (y <= 0) {
                            if (onScrollListener != null) onScrollListener!!.scrollUp()
                        } else {
                            // y is reset only on the downward branch, so a later idle with no new
                            // onScrolled call reports scrollUp.
                            y = 0
                            if (onScrollListener != null) onScrollListener!!.scrollDown()
                        }
                    }
                }
            })
        }
    }
}
