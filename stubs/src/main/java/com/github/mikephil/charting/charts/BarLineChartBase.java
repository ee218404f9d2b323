// Stand-in for the chart library: holds and draws only what the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * Plot with an x axis of labels and value axes: grid, axis lines and labels are drawn here, the
 * bars or lines by the subclass through xPixel and yPixel.
 */
public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {

    private static final int Y_LABEL_COUNT = 6;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    private boolean drawGridBackground = true;
    private int maxVisibleValueCount = 100;
    /** Value range of the y axes and index range of the x axis, set at each draw. */
    protected float yMin;
    protected float yMax;
    protected int xMin;
    protected int xMax;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** Held only: this stand-in neither drags nor zooms. */
    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    /** Held only: this stand-in neither drags nor zooms. */
    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    /** Held only: this stand-in neither drags nor zooms. */
    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /** Value texts are drawn only while the chart has fewer entries than this. */
    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
    }

    /** Draws the bars or lines (and their highlight) inside content. */
    protected abstract void drawData(Canvas canvas);

    /** Horizontal pixel of an x index. */
    protected abstract float xPixel(int xIndex);

    protected float yPixel(float value) {
        return content.bottom - (value - yMin) / (yMax - yMin) * content.height() * phaseY;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        computeRanges();
        List<String> yLabels = new ArrayList<>();
        List<Float> yValues = new ArrayList<>();
        // The step is the plain range split five ways, so 0..11 gives 2.2; the library rounds the
        // interval to a significant figure.
        float step = (yMax - yMin) / (Y_LABEL_COUNT - 1);
        if (axisLeft.getGranularityEnabled() && step < 1f) step = 1f;
        for (float v = yMin; v <= yMax + step / 1000f && yValues.size() < Y_LABEL_COUNT; v += step) {
            yValues.add(v);
            yLabels.add(valueFormat.format(v));
        }
        // Room for the axis labels around the plot.
        float yLabelWidth = 0f;
        applyAxisText(axisLeft);
        for (String label : yLabels) yLabelWidth = Math.max(yLabelWidth, textPaint.measureText(label));
        content.left += axisLeft.isEnabled() ? yLabelWidth + dp(6f) : dp(4f);
        content.right -= axisRight.isEnabled() ? yLabelWidth + dp(6f) : dp(8f);
        content.top += dp(12f);
        applyAxisText(xAxis);
        content.bottom -= xAxis.isEnabled() ? textPaint.getFontSpacing() + dp(4f) : dp(4f);
        if (content.width() <= 0 || content.height() <= 0) return;

        if (drawGridBackground) {
            shapePaint.setStyle(Paint.Style.FILL);
            shapePaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, shapePaint);
        }
        shapePaint.setStyle(Paint.Style.STROKE);
        shapePaint.setStrokeWidth(dp(0.7f));
        // Only the left axis draws grid lines here; the library also draws the right axis grid
        // when it is enabled.
        if (axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled()) {
            shapePaint.setColor(axisLeft.getGridColor());
            for (float v : yValues) canvas.drawLine(content.left, yAt(v), content.right, yAt(v), shapePaint);
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawZeroLineEnabled() && yMin <= 0f && yMax >= 0f) {
            shapePaint.setColor(axisLeft.getZeroLineColor());
            canvas.drawLine(content.left, yAt(0f), content.right, yAt(0f), shapePaint);
        }
        List<Integer> xLabelIndexes = xLabelIndexes();
        if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
            shapePaint.setColor(xAxis.getGridColor());
            for (int i : xLabelIndexes) canvas.drawLine(xPixel(i), content.top, xPixel(i), content.bottom, shapePaint);
        }
        drawAxisLine(canvas, axisLeft, content.left);
        drawAxisLine(canvas, axisRight, content.right);
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
            shapePaint.setColor(xAxis.getAxisLineColor());
            canvas.drawLine(content.left, content.bottom, content.right, content.bottom, shapePaint);
        }

        canvas.save();
        canvas.clipRect(content.left, content.top - dp(12f), content.right, content.bottom);
        drawData(canvas);
        drawValues(canvas);
        canvas.restore();

        Paint.FontMetrics fm;
        if (axisLeft.isEnabled() || axisRight.isEnabled()) {
            // Labels on both sides take the left axis's values and text style; the library styles
            // the right axis labels from its own settings.
            applyAxisText(axisLeft);
            fm = textPaint.getFontMetrics();
            for (int i = 0; i < yValues.size(); i++) {
                float y = yAt(yValues.get(i)) - (fm.ascent + fm.descent) / 2f;
                if (axisLeft.isEnabled()) {
                    textPaint.setTextAlign(Paint.Align.RIGHT);
                    canvas.drawText(yLabels.get(i), content.left - dp(4f), y, textPaint);
                }
                if (axisRight.isEnabled()) {
                    textPaint.setTextAlign(Paint.Align.LEFT);
                    canvas.drawText(yLabels.get(i), content.right + dp(4f), y, textPaint);
                }
            }
        }
        if (xAxis.isEnabled()) {
            applyAxisText(xAxis);
            textPaint.setTextAlign(Paint.Align.CENTER);
            fm = textPaint.getFontMetrics();
            for (int i : xLabelIndexes) {
                canvas.drawText(data.getXVals().get(i), xPixel(i), content.bottom + dp(2f) - fm.ascent, textPaint);
            }
        }
    }

    /** A y position without the animation phase, for grid lines and labels. */
    private float yAt(float value) {
        return content.bottom - (value - yMin) / (yMax - yMin) * content.height();
    }

    private void drawAxisLine(Canvas canvas, YAxis axis, float x) {
        if (!axis.isEnabled() || !axis.isDrawAxisLineEnabled()) return;
        shapePaint.setColor(axis.getAxisLineColor());
        canvas.drawLine(x, content.top, x, content.bottom, shapePaint);
    }

    private void applyAxisText(AxisBase axis) {
        textPaint.setTypeface(axis.getTypeface());
        textPaint.setTextSize(sp(axis.getTextSize()));
        textPaint.setColor(axis.getTextColor());
    }

    /**
     * y runs from the left axis minimum (or 0, or the lowest value below 0) to the highest value
     * plus a tenth for the value texts; x from the x axis minimum (or 0) to the last label or entry.
     */
    private void computeRanges() {
        float min = 0f;
        float max = 0f;
        int lastX = data.getXVals().size() - 1;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            for (Entry e : data.getDataSetByIndex(i).getEntries()) {
                min = Math.min(min, e.getVal());
                max = Math.max(max, e.getVal());
                lastX = Math.max(lastX, e.getXIndex());
            }
        }
        yMin = axisLeft.isAxisMinCustom() ? axisLeft.getAxisMinValue() : min;
        yMax = max + (max - yMin) * 0.1f;
        if (yMax <= yMin) yMax = yMin + 1f;
        xMin = xAxis.isAxisMinCustom() ? (int) xAxis.getAxisMinValue() : 0;
        xMax = Math.max(xMin, lastX);
    }

    /** Label positions, skipping labels so that each keeps the asked space to the next. */
    private List<Integer> xLabelIndexes() {
        List<Integer> indexes = new ArrayList<>();
        List<String> xVals = data.getXVals();
        if (!xAxis.isEnabled() || xVals.isEmpty()) return indexes;
        applyAxisText(xAxis);
        float widest = 0f;
        for (String label : xVals) widest = Math.max(widest, textPaint.measureText(label == null ? "" : label));
        float needed = widest + xAxis.getSpaceBetweenLabels() * textPaint.measureText("h");
        float perIndex = xMax > xMin ? Math.abs(xPixel(xMin + 1) - xPixel(xMin)) : content.width();
        int skip = perIndex > 0 ? Math.max(1, (int) Math.ceil(needed / perIndex)) : 1;
        for (int i = Math.max(0, xMin); i <= xMax && i < xVals.size(); i += skip) {
            if (xVals.get(i) != null) indexes.add(i);
        }
        return indexes;
    }

    /** Each entry's value above its point or bar, when its data set and the entry count allow. */
    private void drawValues(Canvas canvas) {
        int count = 0;
        for (int i = 0; i < data.getDataSetCount(); i++) count += data.getDataSetByIndex(i).getEntries().size();
        if (count >= maxVisibleValueCount) return;
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < data.getDataSetCount(); i++) {
            DataSet<?> set = data.getDataSetByIndex(i);
            if (!set.isDrawValuesEnabled()) continue;
            textPaint.setTypeface(set.getValueTypeface());
            textPaint.setTextSize(sp(set.getValueTextSize()));
            textPaint.setColor(set.getValueTextColor());
            for (Entry e : set.getEntries()) {
                canvas.drawText(valueFormat.format(e.getVal()), valueX(e, i), yPixel(e.getVal()) - dp(4f), textPaint);
            }
        }
    }

    /** Horizontal centre of an entry's value text. */
    protected float valueX(Entry e, int dataSetIndex) {
        return xPixel(e.getXIndex());
    }
}
