// Stand-in for the chart library: only the classes and members the app calls, drawing what it is given.
package com.github.mikephil.charting.interfaces.datasets;

/** Type of the data sets a LineData takes; LineDataSet is the one kind there is. */
public interface ILineDataSet {
}
