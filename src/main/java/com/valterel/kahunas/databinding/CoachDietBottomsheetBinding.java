/*
 * Holds typed references to the coach_diet_bottomsheet layout: a meals list, a header with a close
 * image, a date text and a notes text. The inflate overloads inflate the layout and then call
 * bind. bind takes the root itself as the bottom sheet, then looks up the five children in a fixed
 * order and throws with the name of the first missing id. It builds the object only once all five
 * are found, so every field is non-null.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class CoachDietBottomsheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root returned by getRoot, since bind assigns the root to both.
   */
  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final RecyclerView dietMealsRecycler;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView imgclose;

  @NonNull
  public final TextView notesTextView;

  @NonNull
  public final TextView tvdate;

  /**
   * Private so that only bind, after its checks, can create an instance.
   */
  private CoachDietBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull RecyclerView dietMealsRecycler,
      @NonNull RelativeLayout header, @NonNull ImageView imgclose,
      @NonNull TextView notesTextView, @NonNull TextView tvdate) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.dietMealsRecycler = dietMealsRecycler;
    this.header = header;
    this.imgclose = imgclose;
    this.notesTextView = notesTextView;
    this.tvdate = tvdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoachDietBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the sheet's root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoachDietBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. When attachToParent is
    // true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.coach_diet_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoachDietBottomsheetBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before a missing child is ever reported. The bottom sheet needs no null
      // check, because it is the root itself.
      ConstraintLayout bottomSheet = (ConstraintLayout) rootView;

      id = R.id.diet_meals_recycler;
      RecyclerView dietMealsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dietMealsRecycler == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imgclose;
      ImageView imgclose = ViewBindings.findChildViewById(rootView, id);
      if (imgclose == null) {
        break missingId;
      }

      id = R.id.notes_text_view;
      TextView notesTextView = ViewBindings.findChildViewById(rootView, id);
      if (notesTextView == null) {
        break missingId;
      }

      id = R.id.tvdate;
      TextView tvdate = ViewBindings.findChildViewById(rootView, id);
      if (tvdate == null) {
        break missingId;
      }

      // Reached only when diet_meals_recycler, header, imgclose, notes_text_view and tvdate were
      // all found.
      return new CoachDietBottomsheetBinding((ConstraintLayout) rootView, bottomSheet,
          dietMealsRecycler, header, imgclose, notesTextView, tvdate);
    }
    // id is the last one assigned before the break. For example, if header is found but imgclose
    // is missing, the message names imgclose, and notes_text_view and tvdate are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
