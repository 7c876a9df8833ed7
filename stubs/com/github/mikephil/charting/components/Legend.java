package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): the chart's legend
 * (the app's data sets have empty labels, so nothing of it is drawn).
 */
public class Legend extends ComponentBase {
}
