package ir.ralrenia.android

import android.widget.ViewAnimator
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowViewGroup

/**
 * Lets the framework's own ViewAnimator run under Robolectric. The host's default shadow keeps the
 * shown child apart from the real field that ViewSwitcher.getNextView reads, so every
 * TextSwitcher.setText wrote child 1 while child 0 was shown blank after an even number of texts
 * (home's month label, the passcode stars). Named in robolectric.properties for every test.
 */
@Implements(ViewAnimator::class)
class FrameworkViewAnimator : ShadowViewGroup()
