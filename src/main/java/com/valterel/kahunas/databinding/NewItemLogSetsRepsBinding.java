/*
 * Binds the new_item_log_sets_reps layout to six typed views: an add-set button, a bodyweight
 * checkbox, a RecyclerView and three TextViews. inflate creates the tree and passes its root to
 * bind. bind resolves each id in order and either builds the binding or throws, naming the first
 * missing view.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds far fewer fields than the other log rows, because the per-set views live inside the
 * RecyclerView rather than in this layout.
 */
public final class NewItemLogSetsRepsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton setsRepsAddSetBtn;

  @NonNull
  public final AppCompatCheckBox setsRepsBodyweightCheckbox;

  @NonNull
  public final RecyclerView setsRepsRecyclerview;

  @NonNull
  public final TextView setsRepsRirTitle;

  @NonNull
  public final TextView setsRepsRpeTitle;

  @NonNull
  public final TextView setsRepsWeightUnit;

  private NewItemLogSetsRepsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton setsRepsAddSetBtn,
      @NonNull AppCompatCheckBox setsRepsBodyweightCheckbox,
      @NonNull RecyclerView setsRepsRecyclerview, @NonNull TextView setsRepsRirTitle,
      @NonNull TextView setsRepsRpeTitle, @NonNull TextView setsRepsWeightUnit) {
    this.rootView = rootView;
    this.setsRepsAddSetBtn = setsRepsAddSetBtn;
    this.setsRepsBodyweightCheckbox = setsRepsBodyweightCheckbox;
    this.setsRepsRecyclerview = setsRepsRecyclerview;
    this.setsRepsRirTitle = setsRepsRirTitle;
    this.setsRepsRpeTitle = setsRepsRpeTitle;
    this.setsRepsWeightUnit = setsRepsWeightUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewItemLogSetsRepsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewItemLogSetsRepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root even when a
    // parent is supplied. The parent still determines the root's LayoutParams.
    View root = inflater.inflate(R.layout.new_item_log_sets_reps, parent, false);
    // Attaching needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewItemLogSetsRepsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // id tracks the current lookup. If sets_reps_rir_title were absent, the exit would happen
    // after three successful lookups, and only that id would be reported.
    missingId: {
      id = R.id.sets_reps_add_set_btn;
      MaterialButton setsRepsAddSetBtn = ViewBindings.findChildViewById(rootView, id);
      if (setsRepsAddSetBtn == null) {
        break missingId;
      }

      id = R.id.sets_reps_bodyweight_checkbox;
      AppCompatCheckBox setsRepsBodyweightCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (setsRepsBodyweightCheckbox == null) {
        break missingId;
      }

      // The RecyclerView is only located here; no adapter or layout manager is set. The caller
      // must set both before any rows can appear.
      id = R.id.sets_reps_recyclerview;
      RecyclerView setsRepsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (setsRepsRecyclerview == null) {
        break missingId;
      }

      id = R.id.sets_reps_rir_title;
      TextView setsRepsRirTitle = ViewBindings.findChildViewById(rootView, id);
      if (setsRepsRirTitle == null) {
        break missingId;
      }

      id = R.id.sets_reps_rpe_title;
      TextView setsRepsRpeTitle = ViewBindings.findChildViewById(rootView, id);
      if (setsRepsRpeTitle == null) {
        break missingId;
      }

      id = R.id.sets_reps_weight_unit;
      TextView setsRepsWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (setsRepsWeightUnit == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new NewItemLogSetsRepsBinding((LinearLayout) rootView, setsRepsAddSetBtn,
          setsRepsBodyweightCheckbox, setsRepsRecyclerview, setsRepsRirTitle, setsRepsRpeTitle,
          setsRepsWeightUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
