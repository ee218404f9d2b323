package ir.ralrenia.android.helper.mycalendar.date;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewAnimator;

/**
 * Holds the date picker's day view (child 0) and year list (child 1), one shown at a time.
 */
public class AccessibleDateAnimator extends ViewAnimator {

    public AccessibleDateAnimator(Context context) {
        super(context);
    }

    /**
     * Used when the view is inflated from XML; its children are added in code, day view first.
     */
    public AccessibleDateAnimator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
