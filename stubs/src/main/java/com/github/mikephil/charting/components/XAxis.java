// Stand-in for the chart library: holds and draws only what the app calls.
package com.github.mikephil.charting.components;

/** The x labels; x index i shows label i of the chart data. */
public class XAxis extends AxisBase {

    public enum XAxisPosition {
        BOTTOM
    }

    private int spaceBetweenLabels = 4;
    private XAxisPosition position = XAxisPosition.BOTTOM;

    /** Least free space between two drawn labels, in characters; labels that would crowd are skipped. */
    public int getSpaceBetweenLabels() {
        return spaceBetweenLabels;
    }

    public void setSpaceBetweenLabels(int characters) {
        spaceBetweenLabels = characters;
    }

    public XAxisPosition getPosition() {
        return position;
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }
}
