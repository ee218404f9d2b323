// Stand-in for the chart library: holds and draws only what the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;

import java.util.List;

/**
 * Slices of the first data set clockwise from the top, each as large as its share of the total and
 * in the set's colour of the same position, around a hole of the hole colour.
 */
public class PieChart extends Chart<PieData> {

    private boolean rotationEnabled = true;
    private int holeColor = Color.WHITE;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private final RectF oval = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Held only: this stand-in does not rotate. */
    public boolean isRotationEnabled() {
        return rotationEnabled;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    /** In percent of the pie radius. */
    public float getHoleRadius() {
        return holeRadius;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    /** In percent of the pie radius: a half-transparent ring of the hole colour around the hole. */
    public float getTransparentCircleRadius() {
        return transparentCircleRadius;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        float radius = Math.min(content.width(), content.height()) / 2f - dp(4f);
        if (radius <= 0 || data.getDataSetCount() == 0) return;
        float cx = content.centerX();
        float cy = content.centerY();
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        DataSet<?> set = data.getDataSetByIndex(0);
        List<? extends Entry> entries = set.getEntries();
        float total = 0f;
        for (Entry e : entries) total += Math.abs(e.getVal());
        shapePaint.setStyle(Paint.Style.FILL);
        float angle = 270f;
        if (total > 0f) {
            for (int j = 0; j < entries.size(); j++) {
                float sweep = Math.abs(entries.get(j).getVal()) / total * 360f * phaseY;
                shapePaint.setColor(set.getColor(j));
                canvas.drawArc(oval, angle, sweep, true, shapePaint);
                angle += sweep;
            }
        }
        shapePaint.setColor(holeColor);
        shapePaint.setAlpha(105);
        canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, shapePaint);
        shapePaint.setAlpha(255);
        canvas.drawCircle(cx, cy, radius * holeRadius / 100f, shapePaint);
        // Only the values are drawn on the slices. MPAndroidChart also writes each slice's x label
        // inside it by default, which this stub never does.
        if (!set.isDrawValuesEnabled() || total <= 0f) return;
        // Each value in the middle of its slice's ring.
        textPaint.setTypeface(set.getValueTypeface());
        textPaint.setTextSize(sp(set.getValueTextSize()));
        textPaint.setColor(set.getValueTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        float textRadius = radius * (1f + holeRadius / 100f) / 2f;
        angle = 270f;
        for (Entry e : entries) {
            float sweep = Math.abs(e.getVal()) / total * 360f * phaseY;
            double middle = Math.toRadians(angle + sweep / 2f);
            canvas.drawText(valueFormat.format(e.getVal()), cx + (float) (textRadius * Math.cos(middle)),
                    cy + (float) (textRadius * Math.sin(middle)), textPaint);
            angle += sweep;
        }
    }
}
