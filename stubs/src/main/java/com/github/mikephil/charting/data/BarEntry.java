// Stand-in for the chart library: only the classes and members the app calls, drawing what it is given.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    public BarEntry(float val, int xIndex) {
        super(val, xIndex);
    }
}
