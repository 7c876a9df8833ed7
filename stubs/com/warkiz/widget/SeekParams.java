// Stand-in for IndicatorSeekBar (com.warkiz.widget, not served): what a seek change reports.
package com.warkiz.widget;

/** The state an {@link OnSeekChangeListener} receives. */
public class SeekParams {
    /** The progress, rounded to a whole number. */
    public int progress;

    /**
     * The library's SeekParams also carries fromUser and progressFloat; here only progress is set.
     */
    SeekParams(int progress) {
        this.progress = progress;
    }
}
