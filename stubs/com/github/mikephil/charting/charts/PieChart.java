/*
 * Splits the full circle among the positive entries of the single data set, drawing ring arcs or
 * wedges, then the rim, the hole and the value labels. A tap on the ring toggles the highlight of
 * the slice under it.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): draws the entries of its
 * data set as slices clockwise from the top, sized by their share of the total. With a hole
 * (holeRadius, percent of the radius) the slices are a ring and the hole shows what is behind the
 * chart unless a hole colour is set; a semi-transparent circle (transparentCircleRadius percent)
 * rims the hole. A highlighted slice sticks out; a tap highlights a slice while touch and
 * highlight per tap are enabled.
 */
public class PieChart extends Chart<PieData> {

    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private final List<Highlight> highlights = new ArrayList<>();

    public PieChart(Context context) {
        super(context);
        initPaints();
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
    }

    private void initPaints() {
        holePaint.setColor(Color.WHITE);
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setColor(Color.WHITE);
        rimPaint.setAlpha(100);
        valuePaint.setTextAlign(Paint.Align.CENTER);
    }

    public float getHoleRadius() {
        return holeRadius;
    }

    public void setHoleRadius(float percent) {
        this.holeRadius = percent;
        invalidate();
    }

    public void setHoleColor(int color) {
        holePaint.setColor(color);
        invalidate();
    }

    public void setTransparentCircleRadius(float percent) {
        this.transparentCircleRadius = percent;
        invalidate();
    }

    /** Highlights these slices (Highlight x = slice index); null clears the highlights. */
    public void highlightValues(Highlight[] highs) {
        highlights.clear();
        if (highs != null) {
            highlights.addAll(Arrays.asList(highs));
        }
        invalidate();
    }

    /** Highlights one slice; null clears the highlights. */
    public void highlightValue(Highlight high) {
        highlightValues(high == null ? null : new Highlight[]{high});
    }

    /**
     * A highlighted slice sticks out a fixed 8 dp, kept free around the pie, instead of the data
     * set's selection shift, which MPAndroidChart defaults to 18 dp.
     */
    private float shift() {
        return dp(8f);
    }

    private float radius() {
        return Math.max(0f, Math.min(getWidth(), getHeight()) / 2f - shift());
    }

    private float total(PieDataSet set) {
        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float value = set.getEntryForIndex(i).getY();
            if (value > 0f) {
                total += value;
            }
        }
        return total;
    }

    private boolean isHighlighted(int index) {
        for (Highlight highlight : highlights) {
            if ((int) highlight.getX() == index && highlight.getDataSetIndex() == 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float outer = radius();
        if (outer <= 0f) {
            return;
        }
        float inner = outer * Math.max(0f, Math.min(100f, holeRadius)) / 100f;
        PieDataSet set = data.getDataSet();
        float total = set == null ? 0f : total(set);

        if (total > 0f) {
            float angle = 270f;
            for (int i = 0; i < set.getEntryCount(); i++) {
                float value = set.getEntryForIndex(i).getY();
                if (!(value > 0f)) {
                    continue;
                }
                float sweep = value / total * 360f;
                float sliceOuter = isHighlighted(i) ? outer + shift() : outer;
                slicePaint.setColor(set.getColor(i));
                if (inner > 0f) {
                    float mid = (sliceOuter + inner) / 2f;
                    slicePaint.setStyle(Paint.Style.STROKE);
                    slicePaint.setStrokeWidth(sliceOuter - inner);
                    arcBounds.set(cx - mid, cy - mid, cx + mid, cy + mid);
                    canvas.drawArc(arcBounds, angle, sweep, false, slicePaint);
                } else {
                    slicePaint.setStyle(Paint.Style.FILL);
                    arcBounds.set(cx - sliceOuter, cy - sliceOuter, cx + sliceOuter,
                            cy + sliceOuter);
                    canvas.drawArc(arcBounds, angle, sweep, true, slicePaint);
                }
                angle += sweep;
            }
        }

        if (inner > 0f) {
            float rim = outer * Math.min(100f, transparentCircleRadius) / 100f;
            if (rim > inner) {
                rimPaint.setStrokeWidth(rim - inner);
                float mid = (rim + inner) / 2f;
                canvas.drawCircle(cx, cy, mid, rimPaint);
            }
            if (Color.alpha(holePaint.getColor()) > 0) {
                canvas.drawCircle(cx, cy, inner, holePaint);
            }
        }

        // Only the values are labelled; the entry labels that MPAndroidChart draws on each slice
        // by default are not drawn.
        if (total > 0f && set.getValueTextSize() > 0f) {
            valuePaint.setColor(set.getValueTextColor());
            valuePaint.setTextSize(dp(set.getValueTextSize()));
            float labelRadius = inner > 0f ? (outer + inner) / 2f : outer * 0.7f;
            float angle = 270f;
            for (int i = 0; i < set.getEntryCount(); i++) {
                float value = set.getEntryForIndex(i).getY();
                if (!(value > 0f)) {
                    continue;
                }
                float sweep = value / total * 360f;
                double middle = Math.toRadians(angle + sweep / 2f);
                canvas.drawText(set.getValueFormatter().getFormattedValue(value),
                        cx + labelRadius * (float) Math.cos(middle),
                        cy + labelRadius * (float) Math.sin(middle) + valuePaint.getTextSize() / 3f,
                        valuePaint);
                angle += sweep;
            }
        }
    }

    /**
     * A drag does not rotate the chart, unlike MPAndroidChart, where rotation by touch is on by
     * default.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isTouchEnabled() || data == null) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && isHighlightPerTapEnabled()) {
            int index = sliceAt(event.getX(), event.getY());
            if (index < 0 || isHighlighted(index)) {
                highlightValue(null);
            } else {
                highlightValue(new Highlight(index, 0));
            }
            performClick();
        }
        return true;
    }

    /** The index of the slice under this point, or -1. */
    private int sliceAt(float x, float y) {
        PieDataSet set = data.getDataSet();
        float total = set == null ? 0f : total(set);
        float dx = x - getWidth() / 2f;
        float dy = y - getHeight() / 2f;
        float distance = (float) Math.hypot(dx, dy);
        float outer = radius();
        if (total <= 0f || distance > outer || distance < outer * holeRadius / 100f) {
            return -1;
        }
        float touched = (float) ((Math.toDegrees(Math.atan2(dy, dx)) - 270f + 720f) % 360f);
        float angle = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float value = set.getEntryForIndex(i).getY();
            if (!(value > 0f)) {
                continue;
            }
            angle += value / total * 360f;
            if (touched < angle) {
                return i;
            }
        }
        return -1;
    }
}
