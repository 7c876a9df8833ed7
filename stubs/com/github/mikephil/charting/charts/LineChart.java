/*
 * Scales every entry into the content area left after the axis labels and value text, with the y
 * range widened by a tenth on each side, then draws the sets and labels the axes. There is no
 * dragging, zooming or tap highlighting, unlike MPAndroidChart.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.Locale;

/**
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): draws each data set as a
 * line (straight, stepped or curved per its mode) through its entries scaled to the view, with its
 * optional fill, circles and value labels, and labels on the enabled axes.
 */
public class LineChart extends Chart<LineData> {

    private static final int MAX_X_LABELS = 6;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float xMin;
    private float xMax;
    private float yMin;
    private float yMax;
    // content area and y range of the current drawing pass
    private float left;
    private float right;
    private float top;
    private float bottom;
    private float yLow;
    private float yHigh;

    public LineChart(Context context) {
        super(context);
        initPaints();
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
    }

    private void initPaints() {
        linePaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStyle(Paint.Style.FILL);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        axisPaint.setColor(Color.GRAY);
        axisPaint.setTextSize(dp(10f));
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    @Override
    public void notifyDataSetChanged() {
        xMin = Float.MAX_VALUE;
        yMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        if (data != null) {
            for (ILineDataSet set : data.getDataSets()) {
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry entry = set.getEntryForIndex(i);
                    xMin = Math.min(xMin, entry.getX());
                    xMax = Math.max(xMax, entry.getX());
                    yMin = Math.min(yMin, entry.getY());
                    yMax = Math.max(yMax, entry.getY());
                }
            }
        }
        if (xMin > xMax) {
            xMin = 0f;
            xMax = 0f;
            yMin = 0f;
            yMax = 0f;
        }
    }

    @Override
    protected void drawData(Canvas canvas) {
        if (data.getEntryCount() == 0) {
            return;
        }
        boolean xLabels = xAxis.isEnabled() && xAxis.isDrawLabels();
        boolean leftLabels = axisLeft.isEnabled() && axisLeft.isDrawLabels();
        boolean rightLabels = axisRight.isEnabled() && axisRight.isDrawLabels();
        float labelWidth = Math.max(axisPaint.measureText(format(yMin)),
                axisPaint.measureText(format(yMax))) + dp(4f);
        float valueSpace = 0f;
        for (ILineDataSet set : data.getDataSets()) {
            valueSpace = Math.max(valueSpace, dp(set.getValueTextSize()));
        }
        left = dp(8f) + (leftLabels ? labelWidth : 0f);
        right = getWidth() - dp(8f) - (rightLabels ? labelWidth : 0f);
        top = dp(8f) + valueSpace;
        bottom = getHeight() - dp(8f) - (xLabels ? axisPaint.getTextSize() + dp(4f) : 0f);
        if (right <= left || bottom <= top) {
            return;
        }
        yLow = yMin;
        yHigh = yMax;
        if (yHigh == yLow) {
            yLow -= 1f;
            yHigh += 1f;
        }
        float space = (yHigh - yLow) * 0.1f;
        yLow -= space;
        yHigh += space;

        for (ILineDataSet set : data.getDataSets()) {
            drawDataSet(canvas, set);
        }
        drawAxes(canvas, xLabels, leftLabels, rightLabels);
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set) {
        int count = set.getEntryCount();
        if (count == 0) {
            return;
        }
        float[] xs = new float[count];
        float[] ys = new float[count];
        for (int i = 0; i < count; i++) {
            Entry entry = set.getEntryForIndex(i);
            xs[i] = px(entry.getX());
            ys[i] = py(entry.getY());
        }
        Path line = new Path();
        line.moveTo(xs[0], ys[0]);
        for (int i = 1; i < count; i++) {
            switch (set.getMode()) {
                case STEPPED:
                    line.lineTo(xs[i], ys[i - 1]);
                    line.lineTo(xs[i], ys[i]);
                    break;
                case HORIZONTAL_BEZIER: {
                    float midX = (xs[i - 1] + xs[i]) / 2f;
                    line.cubicTo(midX, ys[i - 1], midX, ys[i], xs[i], ys[i]);
                    break;
                }
                case CUBIC_BEZIER: {
                    int before = Math.max(0, i - 2);
                    int after = Math.min(count - 1, i + 1);
                    float intensity = 0.2f;
                    line.cubicTo(
                            xs[i - 1] + (xs[i] - xs[before]) * intensity,
                            ys[i - 1] + (ys[i] - ys[before]) * intensity,
                            xs[i] - (xs[after] - xs[i - 1]) * intensity,
                            ys[i] - (ys[after] - ys[i - 1]) * intensity,
                            xs[i], ys[i]);
                    break;
                }
                default:
                    line.lineTo(xs[i], ys[i]);
            }
        }
        // The fill always runs down to the bottom of the content area, while MPAndroidChart's
        // default fill stops at zero when the data crosses it.
        if (set.isDrawFilledEnabled() && count > 1) {
            Path fill = new Path(line);
            fill.lineTo(xs[count - 1], bottom);
            fill.lineTo(xs[0], bottom);
            fill.close();
            fillPaint.setColor(set.getFillColor());
            fillPaint.setAlpha(Math.max(0, Math.min(255, set.getFillAlpha())));
            canvas.drawPath(fill, fillPaint);
        }
        linePaint.setColor(set.getColor());
        linePaint.setStrokeWidth(dp(set.getLineWidth()));
        canvas.drawPath(line, linePaint);

        // Circles are solid and fixed at 4 dp, where MPAndroidChart uses the data set's circle
        // radius and draws a hole in each circle by default.
        if (set.isDrawCirclesEnabled()) {
            for (int i = 0; i < count; i++) {
                circlePaint.setColor(set.getColor(i));
                canvas.drawCircle(xs[i], ys[i], dp(4f), circlePaint);
            }
        }
        if (set.getValueTextSize() > 0f) {
            valuePaint.setColor(set.getValueTextColor());
            valuePaint.setTextSize(dp(set.getValueTextSize()));
            for (int i = 0; i < count; i++) {
                String label = set.getValueFormatter().getPointLabel(set.getEntryForIndex(i));
                if (label != null) {
                    canvas.drawText(label, xs[i], ys[i] - dp(5f), valuePaint);
                }
            }
        }
    }

    /**
     * No grid lines or axis lines are drawn, though MPAndroidChart shows both by default.
     */
    private void drawAxes(Canvas canvas, boolean xLabels, boolean leftLabels,
            boolean rightLabels) {
        if (xLabels) {
            axisPaint.setTextAlign(Paint.Align.CENTER);
            float baseline = bottom + dp(4f) + axisPaint.getTextSize();
            float first = (float) Math.ceil(xMin);
            float last = (float) Math.floor(xMax);
            if (last < first) {
                canvas.drawText(format(xMin), px(xMin), baseline, axisPaint);
            } else {
                float step = Math.max(1f, (float) Math.ceil((last - first + 1) / MAX_X_LABELS));
                for (float x = first; x <= last; x += step) {
                    canvas.drawText(format(x), px(x), baseline, axisPaint);
                }
            }
        }
        // Only the lowest and highest y values get a label, where MPAndroidChart spreads about six
        // labels over the axis range.
        if (leftLabels) {
            axisPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(format(yMax), left - dp(4f), py(yMax), axisPaint);
            canvas.drawText(format(yMin), left - dp(4f), py(yMin), axisPaint);
        }
        if (rightLabels) {
            axisPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(format(yMax), right + dp(4f), py(yMax), axisPaint);
            canvas.drawText(format(yMin), right + dp(4f), py(yMin), axisPaint);
        }
    }

    private float px(float x) {
        float span = xMax - xMin;
        return span == 0f ? (left + right) / 2f : left + (x - xMin) / span * (right - left);
    }

    private float py(float y) {
        return bottom - (y - yLow) / (yHigh - yLow) * (bottom - top);
    }

    private static String format(float value) {
        if (value == Math.rint(value)) {
            return String.valueOf((long) value);
        }
        return String.format(Locale.getDefault(), "%.1f", value);
    }
}
