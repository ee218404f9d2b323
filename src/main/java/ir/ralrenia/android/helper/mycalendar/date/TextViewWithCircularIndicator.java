/*
 * setSelected switches the text to white, or back to the colour read at construction, and onDraw
 * paints the accent circle before the text so the text stays on top of it.
 */
package ir.ralrenia.android.helper.mycalendar.date;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import ir.ralrenia.android.R;

/**
 * A day or year label that draws a filled circle behind its text while selected.
 */
public class TextViewWithCircularIndicator extends AppCompatTextView {

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int normalTextColor;

    public TextViewWithCircularIndicator(Context context) {
        // Goes through the two-argument constructor so the circle paint and the saved colour are
        // set up on this path as well.
        this(context, null);
    }

    public TextViewWithCircularIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setColor(ContextCompat.getColor(context, R.color.mdtp_accent_color));
        circlePaint.setStyle(Paint.Style.FILL);
        // Read once, after any layout attributes are applied; a later outside setTextColor is
        // overwritten by the next deselect.
        normalTextColor = getCurrentTextColor();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        setTextColor(selected ? 0xFFFFFFFF : normalTextColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (isSelected()) {
            // The circle fits the shorter side less 2 px; for example, a 40x30 view gets radius 15
            // - 2 = 13.
            float radius = Math.min(getWidth(), getHeight()) / 2f - 2f;
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, circlePaint);
        }
        super.onDraw(canvas);
    }
}
