// Stand-in for the chart library: holds and draws only what the app calls.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Base view: holds the data, draws the legend, the description or the no-data text and leaves the
 * area above the legend to drawChart; a tap (or a drag, if enabled) selects an entry.
 */
public abstract class Chart<T extends ChartData<?>> extends View {

    protected T data;
    private final Legend legend = new Legend();
    private String description = "";
    private String noDataTextDescription;
    private boolean touchEnabled = true;
    private boolean highlightPerTapEnabled = true;
    private boolean highlightPerDragEnabled;
    private float dragDecelerationFrictionCoef = 0.9f;
    private OnChartValueSelectedListener selectionListener;
    protected Highlight[] highlighted;
    private boolean selectedInGesture;
    /** 0..1 share of each value drawn; animateY runs it up from 0. */
    protected float phaseY = 1f;
    /** The area of the last draw that holds the plot, without legend and padding. */
    protected final RectF content = new RectF();
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final DecimalFormat valueFormat = new DecimalFormat("#,##0.#");

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    /** Drops the data, so the no-data text shows again. */
    public void clear() {
        setData(null);
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /** Shown in the middle of the view while no data is set. */
    public void setNoDataTextDescription(String text) {
        noDataTextDescription = text;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    public boolean isHighlightPerDragEnabled() {
        return highlightPerDragEnabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDragEnabled = enabled;
    }

    /** Held only: this stand-in does not fling. */
    public float getDragDecelerationFrictionCoef() {
        return dragDecelerationFrictionCoef;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFrictionCoef = coef;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    /** Marks the given entries as selected; null clears the selection. */
    public void highlightValues(Highlight[] highs) {
        highlighted = highs;
        invalidate();
    }

    public void animateY(int durationMillis) {
        animateY(durationMillis, null);
    }

    public void animateY(int durationMillis, Easing.EasingOption easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        if (easing != null) animator.setInterpolator(easing::ease);
        else animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            phaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        phaseY = 0f;
        animator.start();
    }

    /** Draws the data inside content. */
    protected abstract void drawChart(Canvas canvas);

    /** The entry at a touch point, or null; charts that cannot be touched keep this default. */
    protected Highlight highlightAt(float x, float y) {
        return null;
    }

    protected float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    protected float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    protected Entry entryFor(Highlight h) {
        if (data == null || h.getDataSetIndex() < 0 || h.getDataSetIndex() >= data.getDataSetCount()) return null;
        for (Entry e : data.getDataSetByIndex(h.getDataSetIndex()).getEntries()) {
            if (e.getXIndex() == h.getXIndex()) return e;
        }
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        content.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        // With no data this stub draws only the no-data description, and nothing when none is set,
        // whereas the library's Chart also draws its own no-data text, with the description below
        // it.
        if (data == null) {
            if (noDataTextDescription != null) {
                textPaint.setTypeface(null);
                textPaint.setTextSize(sp(12f));
                textPaint.setColor(Color.GRAY);
                textPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(noDataTextDescription, content.centerX(), content.centerY(), textPaint);
            }
            return;
        }
        if (legend.isEnabled()) content.bottom -= drawLegend(canvas);
        if (description != null && !description.isEmpty()) {
            textPaint.setTypeface(null);
            textPaint.setTextSize(sp(8f));
            textPaint.setColor(Color.BLACK);
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, content.right - dp(4), content.bottom - dp(4), textPaint);
        }
        drawChart(canvas);
    }

    /**
     * One item per data set (its label and first colour); a data set with several colours gives
     * one item per colour, named by the x value of the same position. Items wrap into rows at the
     * bottom, aligned as the legend position says. Returns the height used.
     */
    private float drawLegend(Canvas canvas) {
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        List<String> xVals = data.getXVals();
        for (int i = 0; i < data.getDataSetCount(); i++) {
            DataSet<?> set = data.getDataSetByIndex(i);
            if (set.getColors().size() > 1) {
                for (int j = 0; j < set.getColors().size() && j < xVals.size(); j++) {
                    labels.add(xVals.get(j));
                    colors.add(set.getColor(j));
                }
            } else if (set.getLabel() != null && !set.getLabel().isEmpty()) {
                labels.add(set.getLabel());
                colors.add(set.getColor());
            }
        }
        if (labels.isEmpty()) return 0f;
        textPaint.setTypeface(legend.getTypeface());
        textPaint.setTextSize(sp(legend.getTextSize()));
        textPaint.setTextAlign(Paint.Align.LEFT);
        float form = dp(8f);
        float rowHeight = Math.max(textPaint.getFontSpacing(), form) + dp(4f);
        float maxWidth = content.width();
        // Lay the items out in rows first, then draw each row from the bottom up.
        List<List<Integer>> rows = new ArrayList<>();
        List<Float> rowWidths = new ArrayList<>();
        List<Integer> row = new ArrayList<>();
        float rowWidth = 0f;
        for (int i = 0; i < labels.size(); i++) {
            String label = labels.get(i) == null ? "" : labels.get(i);
            float itemWidth = form + dp(4f) + textPaint.measureText(label) + dp(12f);
            if (!row.isEmpty() && rowWidth + itemWidth > maxWidth) {
                rows.add(row);
                rowWidths.add(rowWidth);
                row = new ArrayList<>();
                rowWidth = 0f;
            }
            row.add(i);
            rowWidth += itemWidth;
        }
        rows.add(row);
        rowWidths.add(rowWidth);
        float height = rows.size() * rowHeight + dp(4f);
        float top = content.bottom - height + dp(4f);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (int r = 0; r < rows.size(); r++) {
            float centerY = top + r * rowHeight + rowHeight / 2f;
            float x = legend.getPosition() == Legend.LegendPosition.BELOW_CHART_RIGHT
                    ? content.right - rowWidths.get(r) + dp(12f) : content.left + dp(4f);
            for (int i : rows.get(r)) {
                String label = labels.get(i) == null ? "" : labels.get(i);
                shapePaint.setStyle(Paint.Style.FILL);
                shapePaint.setColor(colors.get(i));
                // This stub draws every legend form as a circle, whereas the library's legend
                // draws squares by default.
                canvas.drawCircle(x + form / 2f, centerY, form / 2f, shapePaint);
                x += form + dp(4f);
                textPaint.setColor(legend.getTextColor());
                canvas.drawText(label, x, centerY - (fm.ascent + fm.descent) / 2f, textPaint);
                x += textPaint.measureText(label) + dp(12f);
            }
        }
        return height;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                selectedInGesture = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (highlightPerDragEnabled) {
                    Highlight h = highlightAt(event.getX(), event.getY());
                    if (h != null && !isHighlighted(h)) {
                        select(h);
                        selectedInGesture = true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (highlightPerTapEnabled && !selectedInGesture) {
                    Highlight h = highlightAt(event.getX(), event.getY());
                    // A tap on the selected entry, or beside every entry, clears the selection.
                    if (h == null || isHighlighted(h)) {
                        highlightValues(null);
                        if (selectionListener != null) selectionListener.onNothingSelected();
                    } else {
                        select(h);
                    }
                }
                performClick();
                break;
            default:
                break;
        }
        return true;
    }

    private boolean isHighlighted(Highlight h) {
        return highlighted != null && highlighted.length > 0
                && highlighted[0].getXIndex() == h.getXIndex()
                && highlighted[0].getDataSetIndex() == h.getDataSetIndex();
    }

    private void select(Highlight h) {
        Entry e = entryFor(h);
        if (e == null) return;
        highlightValues(new Highlight[]{h});
        if (selectionListener != null) selectionListener.onValueSelected(e, h.getDataSetIndex(), h);
    }
}
