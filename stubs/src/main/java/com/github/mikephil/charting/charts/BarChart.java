// Stand-in for the chart library: holds and draws only what the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

/**
 * One slot per x index; each data set puts a bar side by side in it, from the axis minimum up to
 * the value, entry j in colour j of its set.
 */
public class BarChart extends BarLineChartBase<BarData> {

    private boolean drawBarShadow;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A grey bar over the full height behind each bar. */
    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    private float slotWidth() {
        return content.width() / (xMax - xMin + 1);
    }

    @Override
    protected float xPixel(int xIndex) {
        return content.left + (xIndex - xMin + 0.5f) * slotWidth();
    }

    /**
     * No highlight is drawn, and highlightAt keeps its null default, so a tap selects no bar; the
     * library highlights the tapped bar.
     */
    @Override
    protected void drawData(Canvas canvas) {
        int sets = data.getDataSetCount();
        if (sets == 0) return;
        float barWidth = slotWidth() * 0.7f / sets;
        shapePaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < sets; i++) {
            DataSet<?> set = data.getDataSetByIndex(i);
            List<? extends Entry> entries = set.getEntries();
            for (int j = 0; j < entries.size(); j++) {
                Entry e = entries.get(j);
                float left = barLeft(e.getXIndex(), i, barWidth);
                if (drawBarShadow) {
                    shapePaint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(left, content.top, left + barWidth, content.bottom, shapePaint);
                }
                shapePaint.setColor(set.getColor(j));
                float base = yPixel(Math.max(yMin, Math.min(0f, yMax)));
                float top = yPixel(e.getVal());
                canvas.drawRect(left, Math.min(base, top), left + barWidth, Math.max(base, top), shapePaint);
            }
        }
    }

    private float barLeft(int xIndex, int dataSetIndex, float barWidth) {
        return xPixel(xIndex) - barWidth * data.getDataSetCount() / 2f + dataSetIndex * barWidth;
    }

    @Override
    protected float valueX(Entry e, int dataSetIndex) {
        float barWidth = slotWidth() * 0.7f / data.getDataSetCount();
        return barLeft(e.getXIndex(), dataSetIndex, barWidth) + barWidth / 2f;
    }
}
