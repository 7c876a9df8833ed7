package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): one slice of a pie; its
 * value is the entry's y.
 */
public class PieEntry extends Entry {

    public PieEntry(float value) {
        setY(value);
    }
}
