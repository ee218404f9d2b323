// Stand-in for the chart library: holds and draws only what the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

/** One line per data set through its entries, x index spread over the full width. */
public class LineChart extends BarLineChartBase<LineData> {

    private final Path path = new Path();

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float xPixel(int xIndex) {
        if (xMax == xMin) return content.centerX();
        return content.left + (xIndex - xMin) * content.width() / (xMax - xMin);
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (int i = 0; i < data.getDataSetCount(); i++) {
            LineDataSet set = (LineDataSet) data.getDataSetByIndex(i);
            List<Entry> entries = set.getEntries();
            if (entries.isEmpty()) continue;
            path.reset();
            for (int j = 0; j < entries.size(); j++) {
                Entry e = entries.get(j);
                if (j == 0) path.moveTo(xPixel(e.getXIndex()), yPixel(e.getVal()));
                else path.lineTo(xPixel(e.getXIndex()), yPixel(e.getVal()));
            }
            shapePaint.setStyle(Paint.Style.STROKE);
            shapePaint.setStrokeWidth(dp(set.getLineWidth()));
            shapePaint.setColor(set.getColor());
            // The path is only straight segments between entries, while the library's LineChart
            // can also draw cubic curves and fill the area under a line when a data set turns
            // those on.
            canvas.drawPath(path, shapePaint);
            shapePaint.setStyle(Paint.Style.FILL);
            float radius = dp(set.getCircleRadius());
            for (Entry e : entries) {
                float x = xPixel(e.getXIndex());
                float y = yPixel(e.getVal());
                shapePaint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, radius, shapePaint);
                if (set.isDrawCircleHoleEnabled()) {
                    shapePaint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, radius / 2f, shapePaint);
                }
            }
        }
        if (highlighted == null) return;
        // Cross lines through each selected point, in its data set's highlight colour.
        shapePaint.setStyle(Paint.Style.STROKE);
        shapePaint.setStrokeWidth(dp(1f));
        for (Highlight h : highlighted) {
            Entry e = entryFor(h);
            if (e == null) continue;
            float x = xPixel(e.getXIndex());
            float y = yPixel(e.getVal());
            shapePaint.setColor(data.getDataSetByIndex(h.getDataSetIndex()).getHighLightColor());
            canvas.drawLine(x, content.top, x, content.bottom, shapePaint);
            canvas.drawLine(content.left, y, content.right, y, shapePaint);
        }
    }

    /** The nearest x index to the touch, and of the data sets with an entry there the one closest in y. */
    @Override
    protected Highlight highlightAt(float x, float y) {
        if (content.width() <= 0 || x < content.left - dp(8f) || x > content.right + dp(8f)) return null;
        int xIndex = xMax == xMin ? xMin
                : Math.round(xMin + (x - content.left) / content.width() * (xMax - xMin));
        xIndex = Math.max(xMin, Math.min(xMax, xIndex));
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            for (Entry e : data.getDataSetByIndex(i).getEntries()) {
                if (e.getXIndex() != xIndex) continue;
                float distance = Math.abs(yPixel(e.getVal()) - y);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(xIndex, i);
                }
            }
        }
        return best;
    }
}
