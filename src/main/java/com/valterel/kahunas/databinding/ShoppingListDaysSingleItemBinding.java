/*
 * Inflates or binds the shopping-list day row and exposes its four child views as fields that are
 * checked for presence before construction. Both inflate overloads end in bind, which looks up
 * each id in turn and either builds the binding or throws, naming the first id it could not find.
 * The root must be a ConstraintLayout, because bind casts it without checking.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class ShoppingListDaysSingleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dayCount;

  @NonNull
  public final ConstraintLayout dayCountEditContainer;

  @NonNull
  public final ImageButton dayCountPickerBtn;

  @NonNull
  public final TextView dayTitle;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private ShoppingListDaysSingleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dayCount, @NonNull ConstraintLayout dayCountEditContainer,
      @NonNull ImageButton dayCountPickerBtn, @NonNull TextView dayTitle) {
    this.rootView = rootView;
    this.dayCount = dayCount;
    this.dayCountEditContainer = dayCountEditContainer;
    this.dayCountPickerBtn = dayCountPickerBtn;
    this.dayTitle = dayTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingListDaysSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater while attachToRoot is false lets it build layout params from
   * the parent without adding the view. Attaching is then done by hand, so attachToParent true
   * needs a non-null parent.
   */
  @NonNull
  public static ShoppingListDaysSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shopping_list_days_single_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingListDaysSingleItemBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first missing view.
    int id;
    // Lookups run alphabetically by id: day_count, then the edit container, then the picker
    // button, then day_title. If both day_count and the edit container were absent, the message
    // would name day_count.
    missingId: {
      id = R.id.day_count;
      TextView dayCount = ViewBindings.findChildViewById(rootView, id);
      if (dayCount == null) {
        break missingId;
      }

      id = R.id.day_count_edit_container;
      ConstraintLayout dayCountEditContainer = ViewBindings.findChildViewById(rootView, id);
      if (dayCountEditContainer == null) {
        break missingId;
      }

      id = R.id.day_count_picker_btn;
      ImageButton dayCountPickerBtn = ViewBindings.findChildViewById(rootView, id);
      if (dayCountPickerBtn == null) {
        break missingId;
      }

      id = R.id.day_title;
      TextView dayTitle = ViewBindings.findChildViewById(rootView, id);
      if (dayTitle == null) {
        break missingId;
      }

      return new ShoppingListDaysSingleItemBinding((ConstraintLayout) rootView, dayCount,
          dayCountEditContainer, dayCountPickerBtn, dayTitle);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
