package ir.ralrenia.android.helper.mycalendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The clickable month-and-day block in the date picker header.
 */
public class AccessibleLinearLayout extends LinearLayout {

    public AccessibleLinearLayout(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this constructor when the view is named in XML.
     */
    public AccessibleLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
