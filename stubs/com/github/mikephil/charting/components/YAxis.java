package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): a y axis, labelled at the
 * chart's left or right side.
 */
public class YAxis extends AxisBase {
}
