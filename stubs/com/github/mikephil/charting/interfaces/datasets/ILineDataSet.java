package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): a line of a LineChart.
 */
public interface ILineDataSet extends IDataSet<Entry> {

    int getColor();

    LineDataSet.Mode getMode();

    float getLineWidth();

    int getFillColor();

    int getFillAlpha();

    boolean isDrawCirclesEnabled();

    boolean isDrawFilledEnabled();
}
