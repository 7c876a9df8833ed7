package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;

import java.util.Locale;

/**
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): turns the values drawn
 * on a chart into text. Subclasses override what they need; by default a value shows with one
 * decimal.
 */
public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        // One decimal here; the library gives String.valueOf(value).
        return String.format(Locale.getDefault(), "%.1f", value);
    }

    /** The label drawn at a point of a line chart. */
    public String getPointLabel(Entry entry) {
        return getFormattedValue(entry.getY());
    }
}
