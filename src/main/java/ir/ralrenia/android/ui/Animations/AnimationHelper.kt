package ir.ralrenia.android.ui.Animations

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.BounceInterpolator

/**
 * Short attention animations for form fields: shake marks a wrong value, bounce a new prompt.
 */
class AnimationHelper {

    /**
     * Moves the view left and right a few times and leaves it where it was.
     */
    fun shake(view: View) {
        // Pixel offsets shrink from 25 to 6 so the shake fades out. The final 0 returns the view
        // to its layout position after 500 ms.
        ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, 25f, -25f, 25f, -25f, 15f, -15f, 6f, -6f, 0f)
            .setDuration(500)
            .start()
    }

    /**
     * Drops the view from a little above its place and lets it bounce to rest.
     */
    fun bounce(view: View) {
        // Starts 40 px above its place; the bounce interpolator makes it rebound near the end of
        // 600 ms.
        ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, -40f, 0f).apply {
            duration = 600
            interpolator = BounceInterpolator()
            start()
        }
    }
}
