package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): the x axis, labelled
 * under the chart.
 */
public class XAxis extends AxisBase {
}
