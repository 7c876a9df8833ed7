// Stand-in for segmented_control (com.alanvan, not served): a row of segments of which one is selected.
package com.alanvan.segmented_control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;

/**
 * Each child is a segment (a RadioButton, a TextView…). Tapping one selects it and unselects the
 * others (selected state, and checked state for Checkable children); the first segment starts
 * selected. A change of selection reports the new index to the callback.
 */
public class SegmentedControlGroup extends LinearLayout {
    public interface OnSelectedOptionChangeCallback {
        void onSelectedOptionChange(int index);
    }

    private int selectedIndex = -1;
    private OnSelectedOptionChangeCallback callback;

    public SegmentedControlGroup(Context context) {
        this(context, null);
    }

    public SegmentedControlGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSelectedOptionChangeCallback(OnSelectedOptionChangeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(this::select);
        if (selectedIndex < 0) {
            selectedIndex = 0;
        }
        showSelection();
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        selectedIndex = Math.min(selectedIndex, getChildCount() - 1);
        showSelection();
    }

    private void select(View child) {
        int index = indexOfChild(child);
        boolean changed = index != selectedIndex;
        selectedIndex = index;
        showSelection();
        if (changed && callback != null) {
            callback.onSelectedOptionChange(index);
        }
    }

    private void showSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setSelected(i == selectedIndex);
            if (child instanceof Checkable) {
                ((Checkable) child).setChecked(i == selectedIndex);
            }
        }
    }
}
