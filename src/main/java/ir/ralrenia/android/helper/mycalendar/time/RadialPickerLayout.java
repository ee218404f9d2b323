/*
 * The layout holds the picked hour and minute, the 24-hour flag and which of the two is being
 * picked, and its inner FaceView both reads these to draw and writes them through pick when
 * touched. initialize sets the starting values, and setCurrentItemShowing switches the face
 * between hours and minutes. Every change invalidates the face so it redraws at once. Any picked
 * value also goes to the listener, with autoAdvance set only on finger lift.
 */
package ir.ralrenia.android.helper.mycalendar.time;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import ir.ralrenia.android.R;

/**
 * A clock face for picking the hour, then the minute, by touching a number.
 * <p>
 * Hours: the outer ring holds 12 and 1..11; in 24-hour mode an inner ring holds 00 and 13..23.
 * In 12-hour mode the picked hour keeps the current half of the day (see setAmOrPm).
 * Minutes: the ring is marked every five minutes; any minute can be picked by its angle.
 */
public class RadialPickerLayout extends FrameLayout {

    public static final int HOUR_INDEX = 0;
    public static final int MINUTE_INDEX = 1;
    public static final int AM = 0;
    public static final int PM = 1;

    /** Told of each picked value; autoAdvance is true when the finger is lifted. */
    public interface OnValueSelectedListener {
        void onValueSelected(int pickerIndex, int newValue, boolean autoAdvance);
    }

    private int hours;
    private int minutes;
    private boolean is24HourMode;
    private int currentItemShowing = HOUR_INDEX;
    private OnValueSelectedListener listener;
    private final FaceView face;

    public RadialPickerLayout(Context context) {
        this(context, null);
    }

    public RadialPickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        face = new FaceView(context);
        addView(face, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void initialize(int hourOfDay, int minute, boolean is24HourMode) {
        this.hours = hourOfDay;
        this.minutes = minute;
        this.is24HourMode = is24HourMode;
        face.invalidate();
    }

    public void setOnValueSelectedListener(OnValueSelectedListener listener) {
        this.listener = listener;
    }

    public int getHours() {
        return hours;
    }

    public int getMinutes() {
        return minutes;
    }

    public int getIsCurrentlyAmOrPm() {
        // Hours 0..11 count as AM, 12..23 as PM.
        return hours < 12 ? AM : PM;
    }

    public void setAmOrPm(int amOrPm) {
        // Keeps the hour on the clock and moves it to the chosen half: 15 with AM gives 3, 3 with
        // PM gives 15, 12 with AM gives 0.
        hours = hours % 12 + (amOrPm == PM ? 12 : 0);
        face.invalidate();
    }

    public int getCurrentItemShowing() {
        return currentItemShowing;
    }

    public void setCurrentItemShowing(int index) {
        currentItemShowing = index;
        face.invalidate();
    }

    /**
     * The value lands in hours or minutes according to the face being shown, so a touch on the
     * hour face never changes minutes.
     */
    private void pick(int value, boolean autoAdvance) {
        if (currentItemShowing == HOUR_INDEX) {
            hours = value;
        } else {
            minutes = value;
        }
        face.invalidate();
        if (listener != null) {
            listener.onValueSelected(currentItemShowing, value, autoAdvance);
        }
    }

    /** Draws the numbers and the hand, and turns a touch into a value. */
    private class FaceView extends View {

        private final Paint facePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        FaceView(Context context) {
            super(context);
            facePaint.setColor(0xFFEEEEEE);
            accentPaint.setColor(ContextCompat.getColor(context, R.color.mdtp_accent_color));
            // A 3 dp line, scaled to pixels by the screen density.
            accentPaint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
            textPaint.setTextAlign(Paint.Align.CENTER);
        }

        private float radius() {
            return Math.min(getWidth(), getHeight()) / 2f - 4f;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            float r = radius();
            canvas.drawCircle(cx, cy, r, facePaint);

            // where the selected value sits: ring radius and angle (degrees clockwise from 12)
            float selRadius;
            float selAngle;
            if (currentItemShowing == HOUR_INDEX) {
                // Only 00 and 13..23 sit on the inner ring; 12 stays on the outer ring in both
                // modes.
                boolean inner = is24HourMode && (hours == 0 || hours > 12);
                selRadius = r * (inner ? 0.52f : 0.80f);
                // Each hour is 30 degrees: 15 gives 3 * 30 = 90, the 3 o'clock position.
                selAngle = (hours % 12) * 30f;
            } else {
                selRadius = r * 0.80f;
                // Each minute is 6 degrees, so 20 minutes points at 120.
                selAngle = minutes * 6f;
            }
            // Angles run clockwise from 12, and screen y grows downward, hence the minus on cos
            // for y.
            float sx = cx + selRadius * (float) Math.sin(Math.toRadians(selAngle));
            float sy = cy - selRadius * (float) Math.cos(Math.toRadians(selAngle));
            canvas.drawLine(cx, cy, sx, sy, accentPaint);
            canvas.drawCircle(cx, cy, r * 0.03f, accentPaint);
            canvas.drawCircle(sx, sy, r * 0.13f, accentPaint);

            for (int pos = 0; pos < 12; pos++) {
                if (currentItemShowing == HOUR_INDEX) {
                    drawNumber(canvas, pos, r * 0.80f, r * 0.14f, String.valueOf(pos == 0 ? 12 : pos));
                    if (is24HourMode) {
                        drawNumber(canvas, pos, r * 0.52f, r * 0.11f, pos == 0 ? "00" : String.valueOf(pos + 12));
                    }
                } else {
                    // Labels 00, 05 .. 55; a US locale keeps the digits Latin.
                    drawNumber(canvas, pos, r * 0.80f, r * 0.14f, String.format(java.util.Locale.US, "%02d", pos * 5));
                }
            }
        }

        private void drawNumber(Canvas canvas, int pos, float ringRadius, float textSize, String text) {
            double angle = Math.toRadians(pos * 30);
            float x = getWidth() / 2f + ringRadius * (float) Math.sin(angle);
            float y = getHeight() / 2f - ringRadius * (float) Math.cos(angle);
            textPaint.setTextSize(textSize);
            textPaint.setColor(0xDE000000);
            // Moves the baseline down by half the text height so the text is centred on the ring
            // point, not resting on it.
            canvas.drawText(text, x, y - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            int action = event.getActionMasked();
            // Other actions, such as cancel, are consumed without changing the value.
            if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE
                    && action != MotionEvent.ACTION_UP) {
                return true;
            }
            float dx = event.getX() - getWidth() / 2f;
            float dy = event.getY() - getHeight() / 2f;
            // atan2(dx, -dy) measures clockwise from 12 o'clock: a touch straight to the right
            // gives 90, straight below gives 180.
            double angle = Math.toDegrees(Math.atan2(dx, -dy));
            if (angle < 0) {
                angle += 360;
            }
            int value;
            if (currentItemShowing == HOUR_INDEX) {
                // Rounds to the nearest hour mark; 350 degrees rounds to 12 and wraps to position
                // 0.
                int pos = (int) Math.round(angle / 30) % 12;
                if (is24HourMode) {
                    // 0.66 lies between the inner (0.52) and outer (0.80) rings, so the touch goes
                    // to the closer one.
                    boolean inner = Math.hypot(dx, dy) < radius() * 0.66f;
                    value = inner ? (pos == 0 ? 0 : pos + 12) : (pos == 0 ? 12 : pos);
                } else {
                    // Stays in the current half of the day: with hours at 14, a touch on 3 gives
                    // 15; the top mark gives 12 in PM and 0 in AM.
                    value = pos + (hours >= 12 ? 12 : 0);
                }
            } else {
                // Any minute by angle; 357 degrees rounds to 60 and wraps to 0.
                value = (int) Math.round(angle / 6) % 60;
            }
            pick(value, action == MotionEvent.ACTION_UP);
            return true;
        }
    }
}
