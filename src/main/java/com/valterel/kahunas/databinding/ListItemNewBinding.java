/*
 * Wraps the list_item_new layout in a typed holder for its root LinearLayout and seven required
 * children: an image button, an inner LinearLayout and five text views. The inflate overloads
 * inflate the layout and delegate to bind. bind finds each child by id in a fixed order, stops at
 * the first one not found and throws with that id's resource name. The root itself is exposed
 * twice, through getRoot and as listItemContainer.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class ListItemNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton circuitActionButton;

  @NonNull
  public final LinearLayout container1;

  /**
   * Same object as rootView; bind assigns it from the root instead of looking it up by id.
   */
  @NonNull
  public final LinearLayout listItemContainer;

  @NonNull
  public final TextView listItemCreatedOnTitle;

  @NonNull
  public final TextView listItemCreatedOnValue;

  @NonNull
  public final TextView listItemExercisesTitle;

  @NonNull
  public final TextView listItemExercisesValue;

  @NonNull
  public final TextView listItemTitle;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ListItemNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton circuitActionButton, @NonNull LinearLayout container1,
      @NonNull LinearLayout listItemContainer, @NonNull TextView listItemCreatedOnTitle,
      @NonNull TextView listItemCreatedOnValue, @NonNull TextView listItemExercisesTitle,
      @NonNull TextView listItemExercisesValue, @NonNull TextView listItemTitle) {
    this.rootView = rootView;
    this.circuitActionButton = circuitActionButton;
    this.container1 = container1;
    this.listItemContainer = listItemContainer;
    this.listItemCreatedOnTitle = listItemCreatedOnTitle;
    this.listItemCreatedOnValue = listItemCreatedOnValue;
    this.listItemExercisesTitle = listItemExercisesTitle;
    this.listItemExercisesValue = listItemExercisesValue;
    this.listItemTitle = listItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the view is added to it just below, and
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      // Lookups run in field declaration order. When several views are absent, only the first in
      // this order is reported, starting with the image button.
      id = R.id.circuit_action_button;
      ImageButton circuitActionButton = ViewBindings.findChildViewById(rootView, id);
      if (circuitActionButton == null) {
        break missingId;
      }

      id = R.id.container_1;
      LinearLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root can't be found by its own id
      // and is taken directly; no id check runs for it. This cast throws ClassCastException before
      // the later lookups if the root is not a LinearLayout.
      LinearLayout listItemContainer = (LinearLayout) rootView;

      id = R.id.list_item_created_on_title;
      // Each lookup's result is cast implicitly to the declared type, so a view that has the right
      // id but is not a TextView throws ClassCastException rather than the missing-view error.
      TextView listItemCreatedOnTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemCreatedOnTitle == null) {
        break missingId;
      }

      id = R.id.list_item_created_on_value;
      TextView listItemCreatedOnValue = ViewBindings.findChildViewById(rootView, id);
      if (listItemCreatedOnValue == null) {
        break missingId;
      }

      id = R.id.list_item_exercises_title;
      TextView listItemExercisesTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemExercisesTitle == null) {
        break missingId;
      }

      id = R.id.list_item_exercises_value;
      TextView listItemExercisesValue = ViewBindings.findChildViewById(rootView, id);
      if (listItemExercisesValue == null) {
        break missingId;
      }

      id = R.id.list_item_title;
      TextView listItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemTitle == null) {
        break missingId;
      }

      // Both the rootView and listItemContainer arguments receive the same LinearLayout.
      return new ListItemNewBinding((LinearLayout) rootView, circuitActionButton, container1,
          listItemContainer, listItemCreatedOnTitle, listItemCreatedOnValue,
          listItemExercisesTitle, listItemExercisesValue, listItemTitle);
    }
    // Reached only through a break, so id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
