package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): an axis, drawn as value
 * labels while it and its labels are enabled.
 */
public abstract class AxisBase extends ComponentBase {

    private boolean drawLabels = true;

    public boolean isDrawLabels() {
        return drawLabels;
    }

    public void setDrawLabels(boolean drawLabels) {
        this.drawLabels = drawLabels;
    }
}
