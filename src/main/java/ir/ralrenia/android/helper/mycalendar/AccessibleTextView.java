package ir.ralrenia.android.helper.mycalendar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A clickable text in the picker headers (year, hours, minutes, AM/PM).
 */
public class AccessibleTextView extends AppCompatTextView {

    public AccessibleTextView(Context context) {
        super(context);
    }

    /**
     * Inflation from XML uses this constructor; without it, a layout naming this class cannot be
     * inflated.
     */
    public AccessibleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
