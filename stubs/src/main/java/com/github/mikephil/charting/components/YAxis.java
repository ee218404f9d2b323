// Stand-in for the chart library: holds and draws only what the app calls.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/** A value axis at the left or right side of a bar or line chart. */
public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT
    }

    private int zeroLineColor = Color.GRAY;
    private boolean drawZeroLine = true;
    private boolean granularityEnabled = true;

    public int getZeroLineColor() {
        return zeroLineColor;
    }

    public void setZeroLineColor(int color) {
        zeroLineColor = color;
    }

    public boolean isDrawZeroLineEnabled() {
        return drawZeroLine;
    }

    public void setDrawZeroLine(boolean enabled) {
        drawZeroLine = enabled;
    }

    /** When on, the label step is never below 1. */
    public boolean getGranularityEnabled() {
        return granularityEnabled;
    }

    public void setGranularityEnabled(boolean enabled) {
        granularityEnabled = enabled;
    }
}
