// Stand-in for the chart library: holds and draws only what the app calls.
package com.github.mikephil.charting.interfaces.datasets;

/** Type of the data sets a BarData takes; BarDataSet is the one kind there is. */
public interface IBarDataSet {
}
