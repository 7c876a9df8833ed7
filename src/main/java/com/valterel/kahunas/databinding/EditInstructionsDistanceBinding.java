/*
 * Wraps the edit_instructions_distance layout in an object whose public fields reference three
 * text fields, a Spinner and an ImageButton inside its LinearLayout root. inflate inflates the
 * layout, optionally adds it to a parent, then delegates to bind. bind resolves the five children
 * by id in declaration order and reaches the private constructor only when none is missing.
 * Otherwise it throws with the missing id's resource name.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

/**
 * Holds the views of edit_instructions_distance: the distance instructions of an exercise:
 * distance, its unit with a dropdown, and RPE.
 */
public final class EditInstructionsDistanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText eeDistanceDistanceEdittext;

  @NonNull
  public final EditText eeDistanceDistanceUnitEdittext;

  @NonNull
  public final Spinner eeDistanceDropdown;

  @NonNull
  public final ImageButton eeDistanceDropdownArrowBtn;

  @NonNull
  public final EditText eeDistanceRpeEdittext;

  /**
   * The constructor is reachable only from bind, which supplies non-null views. The fields are
   * final, so an instance keeps these views for its whole life.
   */
  private EditInstructionsDistanceBinding(@NonNull LinearLayout rootView,
      @NonNull EditText eeDistanceDistanceEdittext,
      @NonNull EditText eeDistanceDistanceUnitEdittext, @NonNull Spinner eeDistanceDropdown,
      @NonNull ImageButton eeDistanceDropdownArrowBtn, @NonNull EditText eeDistanceRpeEdittext) {
    this.rootView = rootView;
    this.eeDistanceDistanceEdittext = eeDistanceDistanceEdittext;
    this.eeDistanceDistanceUnitEdittext = eeDistanceDistanceUnitEdittext;
    this.eeDistanceDropdown = eeDistanceDropdown;
    this.eeDistanceDropdownArrowBtn = eeDistanceDropdownArrowBtn;
    this.eeDistanceRpeEdittext = eeDistanceRpeEdittext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditInstructionsDistanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate, which leaves the caller to add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditInstructionsDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the new root. Attaching by hand on the
    // next lines keeps the returned view the same in both cases.
    View root = inflater.inflate(R.layout.edit_instructions_distance, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    // bind runs after any attaching, so if it throws, the root can already be inside parent.
    return bind(root);
  }

  @NonNull
  public static EditInstructionsDistanceBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ee_distance_distance_edittext;
      EditText eeDistanceDistanceEdittext = ViewBindings.findChildViewById(rootView, id);
      if (eeDistanceDistanceEdittext == null) {
        break missingId;
      }

      id = R.id.ee_distance_distance_unit_edittext;
      EditText eeDistanceDistanceUnitEdittext = ViewBindings.findChildViewById(rootView, id);
      if (eeDistanceDistanceUnitEdittext == null) {
        break missingId;
      }

      id = R.id.ee_distance_dropdown;
      // The local is declared as Spinner, so a view with this id of an unrelated class raises
      // ClassCastException rather than taking the null branch.
      Spinner eeDistanceDropdown = ViewBindings.findChildViewById(rootView, id);
      if (eeDistanceDropdown == null) {
        break missingId;
      }

      id = R.id.ee_distance_dropdown_arrow_btn;
      ImageButton eeDistanceDropdownArrowBtn = ViewBindings.findChildViewById(rootView, id);
      if (eeDistanceDropdownArrowBtn == null) {
        break missingId;
      }

      id = R.id.ee_distance_rpe_edittext;
      EditText eeDistanceRpeEdittext = ViewBindings.findChildViewById(rootView, id);
      if (eeDistanceRpeEdittext == null) {
        break missingId;
      }

      // This is reached only when all five lookups succeeded. The root must itself be a
      // LinearLayout, or the cast throws.
      return new EditInstructionsDistanceBinding((LinearLayout) rootView,
          eeDistanceDistanceEdittext, eeDistanceDistanceUnitEdittext, eeDistanceDropdown,
          eeDistanceDropdownArrowBtn, eeDistanceRpeEdittext);
    }
    // The id still holds the value set just before the failed lookup, so the message names that
    // view, for example the RPE field's id when only it is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
