// Stand-in for the chart library: holds and draws only what the app calls.
package com.github.mikephil.charting.data;

/** One value at one x index (the position of its label in the chart data's x values). */
public class Entry {

    private final float val;
    private final int xIndex;

    public Entry(float val, int xIndex) {
        this.val = val;
        this.xIndex = xIndex;
    }

    public float getVal() {
        return val;
    }

    public int getXIndex() {
        return xIndex;
    }
}
