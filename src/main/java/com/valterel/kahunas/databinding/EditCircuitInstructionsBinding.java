/*
 * Gives typed access to the nine child views of the edit_circuit_instructions layout, whose root
 * is a LinearLayout. Both inflate overloads pass the inflated root to bind. bind looks up the
 * containers, hint labels and EditTexts by ID in a fixed order, and either builds the binding or
 * throws a NullPointerException naming the first ID it could not find. Field names follow the
 * layout IDs letter for letter, including their ce and ec prefixes.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

/**
 * Every field is final and set once, so the binding stays tied to the view tree passed to bind.
 */
public final class EditCircuitInstructionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout ceMinsContainer;

  @NonNull
  public final TextView ceMinsEdittextHint;

  @NonNull
  public final LinearLayout ceRestperiodContainer;

  @NonNull
  public final ConstraintLayout ceSecsContainer;

  @NonNull
  public final TextView ceSecsEdittextHint;

  /**
   * Mapped from R.id.ec_mins_edittext, while its container and hint use the ce prefix. Renaming an
   * ID in the layout changes both this field's name and the lookup in bind.
   */
  @NonNull
  public final EditText ecMinsEdittext;

  @NonNull
  public final LinearLayout ecRoundsContainer;

  @NonNull
  public final EditText ecRoundsEdittext;

  @NonNull
  public final EditText ecSecsEdittext;

  /**
   * Argument order must match the call in bind. The two hints share TextView, and the three
   * EditTexts share a type, so a swapped pair would compile and bind the wrong views.
   */
  private EditCircuitInstructionsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout ceMinsContainer, @NonNull TextView ceMinsEdittextHint,
      @NonNull LinearLayout ceRestperiodContainer, @NonNull ConstraintLayout ceSecsContainer,
      @NonNull TextView ceSecsEdittextHint, @NonNull EditText ecMinsEdittext,
      @NonNull LinearLayout ecRoundsContainer, @NonNull EditText ecRoundsEdittext,
      @NonNull EditText ecSecsEdittext) {
    this.rootView = rootView;
    this.ceMinsContainer = ceMinsContainer;
    this.ceMinsEdittextHint = ceMinsEdittextHint;
    this.ceRestperiodContainer = ceRestperiodContainer;
    this.ceSecsContainer = ceSecsContainer;
    this.ceSecsEdittextHint = ceSecsEdittextHint;
    this.ecMinsEdittext = ecMinsEdittext;
    this.ecRoundsContainer = ecRoundsContainer;
    this.ecRoundsEdittext = ecRoundsEdittext;
    this.ecSecsEdittext = ecSecsEdittext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditCircuitInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditCircuitInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's root rather than parent. The
    // parent is used only for layout params here.
    View root = inflater.inflate(R.layout.edit_circuit_instructions, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditCircuitInstructionsBinding bind(@NonNull View rootView) {
    int id;
    // On success bind returns from inside this block. A failed lookup breaks out to the throw,
    // with id still holding the ID that failed.
    missingId: {
      id = R.id.ce_mins_container;
      ConstraintLayout ceMinsContainer = ViewBindings.findChildViewById(rootView, id);
      if (ceMinsContainer == null) {
        break missingId;
      }

      id = R.id.ce_mins_edittext_hint;
      TextView ceMinsEdittextHint = ViewBindings.findChildViewById(rootView, id);
      if (ceMinsEdittextHint == null) {
        break missingId;
      }

      id = R.id.ce_restperiod_container;
      LinearLayout ceRestperiodContainer = ViewBindings.findChildViewById(rootView, id);
      if (ceRestperiodContainer == null) {
        break missingId;
      }

      id = R.id.ce_secs_container;
      ConstraintLayout ceSecsContainer = ViewBindings.findChildViewById(rootView, id);
      if (ceSecsContainer == null) {
        break missingId;
      }

      id = R.id.ce_secs_edittext_hint;
      TextView ceSecsEdittextHint = ViewBindings.findChildViewById(rootView, id);
      if (ceSecsEdittextHint == null) {
        break missingId;
      }

      id = R.id.ec_mins_edittext;
      EditText ecMinsEdittext = ViewBindings.findChildViewById(rootView, id);
      if (ecMinsEdittext == null) {
        break missingId;
      }

      id = R.id.ec_rounds_container;
      LinearLayout ecRoundsContainer = ViewBindings.findChildViewById(rootView, id);
      if (ecRoundsContainer == null) {
        break missingId;
      }

      id = R.id.ec_rounds_edittext;
      EditText ecRoundsEdittext = ViewBindings.findChildViewById(rootView, id);
      if (ecRoundsEdittext == null) {
        break missingId;
      }

      id = R.id.ec_secs_edittext;
      EditText ecSecsEdittext = ViewBindings.findChildViewById(rootView, id);
      if (ecSecsEdittext == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException here, after all nine lookups have passed.
      return new EditCircuitInstructionsBinding((LinearLayout) rootView, ceMinsContainer,
          ceMinsEdittextHint, ceRestperiodContainer, ceSecsContainer, ceSecsEdittextHint,
          ecMinsEdittext, ecRoundsContainer, ecRoundsEdittext, ecSecsEdittext);
    }
    // Example: if ec_rounds_edittext is absent, the seven lookups before it succeed,
    // ec_secs_edittext is never tried, and the message names ec_rounds_edittext by its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
