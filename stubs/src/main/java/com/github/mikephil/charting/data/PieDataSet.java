// Stand-in for the chart library: holds and draws only what the app calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.List;

/** Slice i is entry i, drawn with colour i and named by x value i. */
public class PieDataSet extends DataSet<Entry> implements IPieDataSet {

    public PieDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }
}
