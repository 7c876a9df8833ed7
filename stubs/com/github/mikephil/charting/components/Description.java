package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): the chart's description
 * (no text is set by the app, so nothing of it is drawn).
 */
public class Description extends ComponentBase {
}
