/*
 * Infers the drag direction from successive move events and, when the finger lifts, tells the
 * fragment's scroll listener whether the last movement was up or down. It never consumes touches.
 */
package ir.ralrenia.android.ui.fragments

import android.view.MotionEvent
import android.view.View

class ScrollTouchListener(private val fragment: FragmentHome) : View.OnTouchListener {
    private var isScrollingUp = false
    /**
     * Y of the previous move event, starting at 0, so the first move counts as up whenever its y
     * is above 0.
     */
    private var befor = 0f
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val action = event.actionMasked

        if (action == MotionEvent.ACTION_MOVE) {
            // Equal y values leave the previous direction unchanged.
            if (befor < event.y) {
                // scrolling up
                isScrollingUp = true
            } else if (befor > event.y) {
                // scrolling down
                isScrollingUp = false
            }
            befor = event.y
        }

        // The direction is never reset, so a tap with no movement reports the previous gesture's
        // direction, or down if there was none.
        if (action == MotionEvent.ACTION_UP) {
            if (isScrollingUp) {
                fragment.onScrollListener?.scrollUp()
            } else {
                fragment.onScrollListener?.scrollDown()
            }
        }

        // false, for don't consume this event
        return false
    }
}
