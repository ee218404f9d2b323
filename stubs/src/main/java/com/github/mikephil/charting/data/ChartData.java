// Stand-in for the chart library: holds and draws only what the app calls.
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

/** The x labels and the data sets of one chart. */
public abstract class ChartData<T> {

    private final List<String> xVals;
    private final List<T> dataSets;

    protected ChartData(List<String> xVals, List<? extends T> dataSets) {
        this.xVals = xVals != null ? xVals : new ArrayList<>();
        this.dataSets = dataSets != null ? new ArrayList<>(dataSets) : new ArrayList<>();
    }

    public List<String> getXVals() {
        return xVals;
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    /** Every data set type here extends DataSet. */
    public DataSet<?> getDataSetByIndex(int index) {
        return (DataSet<?>) dataSets.get(index);
    }

    public void setValueTypeface(Typeface typeface) {
        for (int i = 0; i < getDataSetCount(); i++) getDataSetByIndex(i).setValueTypeface(typeface);
    }

    public void setDrawValues(boolean enabled) {
        for (int i = 0; i < getDataSetCount(); i++) getDataSetByIndex(i).setDrawValues(enabled);
    }

    public void setValueTextColor(int color) {
        for (int i = 0; i < getDataSetCount(); i++) getDataSetByIndex(i).setValueTextColor(color);
    }
}
