// Stand-in for IndicatorSeekBar (com.warkiz.widget, not served): a horizontal seek bar with a drawable thumb.
package com.warkiz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A track from min to max (layout attributes {@code isb_min}, {@code isb_max}, {@code isb_progress};
 * 0, 100 and min by default) that moves in whole steps. Dragging it, or setting the progress,
 * reports the progress to the {@link OnSeekChangeListener}; the thumb is the drawable given to
 * {@link #setThumbDrawable(Drawable)}, or a circle until one is given.
 */
public class IndicatorSeekBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private float min = 0f;
    private float max = 100f;
    private float progress;
    private Drawable thumbDrawable;
    private OnSeekChangeListener listener;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        float initial = Float.NaN;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("isb_min".equals(name)) {
                    min = attrs.getAttributeFloatValue(i, min);
                } else if ("isb_max".equals(name)) {
                    max = attrs.getAttributeFloatValue(i, max);
                } else if ("isb_progress".equals(name)) {
                    initial = attrs.getAttributeFloatValue(i, min);
                }
            }
        }
        progress = clamp(Float.isNaN(initial) ? min : initial);
        trackPaint.setColor(Color.LTGRAY);
        trackPaint.setStrokeWidth(2 * density);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.DKGRAY);
        progressPaint.setStrokeWidth(2 * density);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    /** The progress rounded to a whole number. */
    public int getProgress() {
        return Math.round(progress);
    }

    /** Moves the thumb (kept within min..max) and reports the new progress to the listener. */
    public void setProgress(float progress) {
        this.progress = clamp(progress);
        invalidate();
        if (listener != null) {
            // This stub's SeekParams carries only the rounded progress, so a listener cannot tell
            // a setProgress call from a drag; the library's SeekParams also has a fromUser flag
            // and more fields.
            listener.onSeeking(new SeekParams(getProgress()));
        }
    }

    public Drawable getThumbDrawable() {
        return thumbDrawable;
    }

    public void setThumbDrawable(Drawable thumbDrawable) {
        this.thumbDrawable = thumbDrawable;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (48 * density) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float thumb = thumbSize();
        float left = getPaddingLeft() + thumb / 2f;
        float right = getWidth() - getPaddingRight() - thumb / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float x = left + (right - left) * fraction();
        canvas.drawLine(left, centerY, right, centerY, trackPaint);
        canvas.drawLine(left, centerY, x, centerY, progressPaint);
        if (thumbDrawable != null) {
            int half = (int) (thumb / 2f);
            thumbDrawable.setBounds((int) x - half, (int) centerY - half, (int) x + half, (int) centerY + half);
            thumbDrawable.draw(canvas);
        } else {
            canvas.drawCircle(x, centerY, thumb / 4f, progressPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                seekTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                seekTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                seekTo(event.getX());
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void seekTo(float touchX) {
        float thumb = thumbSize();
        float left = getPaddingLeft() + thumb / 2f;
        float width = getWidth() - getPaddingRight() - thumb / 2f - left;
        float fraction = width <= 0 ? 0f : Math.max(0f, Math.min(1f, (touchX - left) / width));
        float stepped = Math.round(min + (max - min) * fraction);
        if (clamp(stepped) != progress) {
            setProgress(stepped);
        }
    }

    private float thumbSize() {
        return Math.min(getHeight() - getPaddingTop() - getPaddingBottom(), 40 * density);
    }

    private float fraction() {
        return max > min ? (progress - min) / (max - min) : 0f;
    }

    private float clamp(float value) {
        return Math.max(min, Math.min(max, value));
    }
}
