/*
 * Binds the item_coachdiet_plan_meal layout by keeping final references to its root LinearLayout
 * and seven child views: one ImageView and six TextViews. inflate builds the layout and hands its
 * root to bind. bind resolves each child by ID in the order the fields are declared and throws a
 * NullPointerException naming the first one that is absent. Once built, the binding's references
 * never change.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class ItemCoachdietPlanMealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView completedIcon;

  @NonNull
  public final TextView tvcarbs;

  @NonNull
  public final TextView tvdate;

  @NonNull
  public final TextView tvday;

  @NonNull
  public final TextView tvfat;

  @NonNull
  public final TextView tvkcal;

  @NonNull
  public final TextView tvprotein;

  /**
   * Reached only from bind, after every argument has been found non-null.
   */
  private ItemCoachdietPlanMealBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView completedIcon, @NonNull TextView tvcarbs, @NonNull TextView tvdate,
      @NonNull TextView tvday, @NonNull TextView tvfat, @NonNull TextView tvkcal,
      @NonNull TextView tvprotein) {
    this.rootView = rootView;
    this.completedIcon = completedIcon;
    this.tvcarbs = tvcarbs;
    this.tvdate = tvdate;
    this.tvday = tvday;
    this.tvfat = tvfat;
    this.tvkcal = tvkcal;
    this.tvprotein = tvprotein;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoachdietPlanMealBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; nothing is added to a container, and the root's layout parameters have
    // no parent to be built against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoachdietPlanMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater returning the new root rather than the parent. The parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.item_coachdiet_plan_meal, parent, false);
    // Manual attach. A null parent with attachToParent set to true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoachdietPlanMealBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, and control reaches the error path below with id
    // holding the ID that was not found. For example, if tvfat is missing, the earlier four
    // lookups succeed, and tvkcal and tvprotein are never searched.
    missingId: {
      id = R.id.completed_icon;
      ImageView completedIcon = ViewBindings.findChildViewById(rootView, id);
      if (completedIcon == null) {
        break missingId;
      }

      id = R.id.tvcarbs;
      TextView tvcarbs = ViewBindings.findChildViewById(rootView, id);
      if (tvcarbs == null) {
        break missingId;
      }

      id = R.id.tvdate;
      TextView tvdate = ViewBindings.findChildViewById(rootView, id);
      if (tvdate == null) {
        break missingId;
      }

      id = R.id.tvday;
      TextView tvday = ViewBindings.findChildViewById(rootView, id);
      if (tvday == null) {
        break missingId;
      }

      id = R.id.tvfat;
      TextView tvfat = ViewBindings.findChildViewById(rootView, id);
      if (tvfat == null) {
        break missingId;
      }

      id = R.id.tvkcal;
      TextView tvkcal = ViewBindings.findChildViewById(rootView, id);
      if (tvkcal == null) {
        break missingId;
      }

      id = R.id.tvprotein;
      TextView tvprotein = ViewBindings.findChildViewById(rootView, id);
      if (tvprotein == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type throws a
      // ClassCastException here.
      return new ItemCoachdietPlanMealBinding((LinearLayout) rootView, completedIcon, tvcarbs,
          tvdate, tvday, tvfat, tvkcal, tvprotein);
    }
    // getResourceName maps the failed numeric ID back to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
