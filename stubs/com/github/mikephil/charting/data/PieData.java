package com.github.mikephil.charting.data;

import java.util.Collections;

/**
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): the one slice set of a
 * PieChart.
 */
public class PieData extends ChartData<PieDataSet> {

    public PieData(PieDataSet dataSet) {
        super(Collections.singletonList(dataSet));
    }

    public PieDataSet getDataSet() {
        // Null when empty; the library throws.
        return getDataSets().isEmpty() ? null : getDataSets().get(0);
    }
}
