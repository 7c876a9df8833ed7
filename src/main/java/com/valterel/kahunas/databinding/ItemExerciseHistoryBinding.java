/*
 * Binds the item_exercise_history layout, whose root is a LinearLayout, to seven typed view
 * references: six TextViews and one LinearLayout. The inflate overloads create the tree and pass
 * its root to bind. bind finds each view in turn and throws, naming the first one that is missing,
 * so a constructed object holds no null field.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

/**
 * 运动日志
 */
public final class ItemExerciseHistoryBinding implements ViewBinding {
    /**
     * The same object bind was given, cast to LinearLayout and returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView dateTextView;

    @NonNull
    public final TextView repsTextView;

    @NonNull
    public final TextView setsTextView;

    @NonNull
    public final LinearLayout titlesView;

    @NonNull
    public final TextView weightTextView;

    @NonNull
    public final TextView weightUnitTextView;

    @NonNull
    public final TextView workoutTextView;

    /**
     * Private, so every instance comes from bind after all seven lookups have passed; the argument
     * order must match the call in bind, since most parameters share the TextView type.
     */
    private ItemExerciseHistoryBinding(@NonNull LinearLayout rootView,
            @NonNull TextView dateTextView, @NonNull TextView repsTextView,
            @NonNull TextView setsTextView, @NonNull LinearLayout titlesView,
            @NonNull TextView weightTextView, @NonNull TextView weightUnitTextView,
            @NonNull TextView workoutTextView) {
        this.rootView = rootView;
        this.dateTextView = dateTextView;
        this.repsTextView = repsTextView;
        this.setsTextView = setsTextView;
        this.titlesView = titlesView;
        this.weightTextView = weightTextView;
        this.weightUnitTextView = weightUnitTextView;
        this.workoutTextView = workoutTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExerciseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes from the XML are ignored.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExerciseHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached, so the layout root, not the parent, comes back for bind;
        // attaching happens separately and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_exercise_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExerciseHistoryBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        // Lookups run in declaration order, so with both reps_text_view and weight_text_view
        // absent, the error names reps_text_view.
        missingId: {
            id = R.id.date_text_view;
            // Searches only below rootView; if rootView is not a ViewGroup, this returns null and
            // bind fails at date_text_view.
            TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
            if (dateTextView == null) {
                break missingId;
            }

            id = R.id.reps_text_view;
            TextView repsTextView = ViewBindings.findChildViewById(rootView, id);
            if (repsTextView == null) {
                break missingId;
            }

            id = R.id.sets_text_view;
            TextView setsTextView = ViewBindings.findChildViewById(rootView, id);
            if (setsTextView == null) {
                break missingId;
            }

            id = R.id.titles_view;
            LinearLayout titlesView = ViewBindings.findChildViewById(rootView, id);
            if (titlesView == null) {
                break missingId;
            }

            id = R.id.weight_text_view;
            TextView weightTextView = ViewBindings.findChildViewById(rootView, id);
            if (weightTextView == null) {
                break missingId;
            }

            id = R.id.weight_unit_text_view;
            TextView weightUnitTextView = ViewBindings.findChildViewById(rootView, id);
            if (weightUnitTextView == null) {
                break missingId;
            }

            id = R.id.workout_text_view;
            TextView workoutTextView = ViewBindings.findChildViewById(rootView, id);
            if (workoutTextView == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the view passed in is not a LinearLayout.
            return new ItemExerciseHistoryBinding((LinearLayout) rootView, dateTextView,
                    repsTextView, setsTextView, titlesView, weightTextView, weightUnitTextView,
                    workoutTextView);
        }
        // Turns the id left by the break into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
