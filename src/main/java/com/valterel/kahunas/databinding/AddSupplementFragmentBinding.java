/*
 * Binds a form layout: a LinearLayout holding a title TextView, four EditText inputs for title,
 * dosage, when-to-take and link, and add and cancel Buttons. The two inflate overloads funnel into
 * bind, which fetches all seven views by id. It either returns a binding holding them or throws
 * NullPointerException naming the first one not found. Callers read and write the form through the
 * public fields and reach the whole tree through getRoot.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class AddSupplementFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final EditText dosageInputText;

  @NonNull
  public final EditText linkInputText;

  @NonNull
  public final EditText titleInputText;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final EditText whenToTakeInputText;

  private AddSupplementFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button addButton,
      @NonNull Button cancelButton, @NonNull EditText dosageInputText,
      @NonNull EditText linkInputText, @NonNull EditText titleInputText,
      @NonNull TextView titleTextView, @NonNull EditText whenToTakeInputText) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.cancelButton = cancelButton;
    this.dosageInputText = dosageInputText;
    this.linkInputText = linkInputText;
    this.titleInputText = titleInputText;
    this.titleTextView = titleTextView;
    this.whenToTakeInputText = whenToTakeInputText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddSupplementFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddSupplementFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false lets the inflater size the root from the parent's
    // layout params without adding it; adding is left to the branch below.
    View root = inflater.inflate(R.layout.add_supplement_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that already contains this layout's seven ids, not only one produced by
   * inflate, but rootView must be a LinearLayout.
   */
  @NonNull
  public static AddSupplementFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so on a break id names exactly the view that was null.
    // The seven checks run from add_button first to when_to_take_input_text last.
    missingId: {
      id = R.id.add_button;
      Button addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.dosage_input_text;
      EditText dosageInputText = ViewBindings.findChildViewById(rootView, id);
      if (dosageInputText == null) {
        break missingId;
      }

      id = R.id.link_input_text;
      EditText linkInputText = ViewBindings.findChildViewById(rootView, id);
      if (linkInputText == null) {
        break missingId;
      }

      id = R.id.title_input_text;
      EditText titleInputText = ViewBindings.findChildViewById(rootView, id);
      if (titleInputText == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.when_to_take_input_text;
      EditText whenToTakeInputText = ViewBindings.findChildViewById(rootView, id);
      if (whenToTakeInputText == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null, which is what makes the @NonNull
      // fields hold.
      return new AddSupplementFragmentBinding((LinearLayout) rootView, addButton, cancelButton,
          dosageInputText, linkInputText, titleInputText, titleTextView, whenToTakeInputText);
    }
    // The failure is thrown rather than returned, so bind never yields a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
