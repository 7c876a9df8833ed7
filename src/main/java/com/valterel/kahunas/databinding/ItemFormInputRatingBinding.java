/*
 * Holds the views of the item_form_input_rating layout: ten star ImageViews, ten matching star
 * title TextViews, and title and required TextViews. The inflate overloads create that layout and
 * hand its root to bind. bind looks up all twenty-two children by id, casts the root to
 * LinearLayout and passes them to the private constructor. Every field is public, final and set
 * once, so callers read views directly and never repeat the lookups. If any child is missing, bind
 * throws instead of returning a partial binding.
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

public final class ItemFormInputRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * requiredTextView and titleTextView use the same ids as the other form input bindings, but each
   * binding searches only under its own root.
   */
  @NonNull
  public final TextView requiredTextView;

  /**
   * Star fields are declared in string order of their names, so starButton10 sits between
   * starButton1 and starButton2. The constructor and bind use the same order.
   */
  @NonNull
  public final ImageView starButton1;

  @NonNull
  public final ImageView starButton10;

  @NonNull
  public final ImageView starButton2;

  @NonNull
  public final ImageView starButton3;

  @NonNull
  public final ImageView starButton4;

  @NonNull
  public final ImageView starButton5;

  @NonNull
  public final ImageView starButton6;

  @NonNull
  public final ImageView starButton7;

  @NonNull
  public final ImageView starButton8;

  @NonNull
  public final ImageView starButton9;

  /**
   * The starTitleButton fields follow the same 1, 10, 2 … 9 order as the star images.
   */
  @NonNull
  public final TextView starTitleButton1;

  @NonNull
  public final TextView starTitleButton10;

  @NonNull
  public final TextView starTitleButton2;

  @NonNull
  public final TextView starTitleButton3;

  @NonNull
  public final TextView starTitleButton4;

  @NonNull
  public final TextView starTitleButton5;

  @NonNull
  public final TextView starTitleButton6;

  @NonNull
  public final TextView starTitleButton7;

  @NonNull
  public final TextView starTitleButton8;

  @NonNull
  public final TextView starTitleButton9;

  @NonNull
  public final TextView titleTextView;

  /**
   * The twenty star parameters come in two runs that each share one type, so the compiler cannot
   * catch a swapped pair. The argument order in bind must match this list position by position;
   * for example, starButton10 is the fourth argument.
   */
  private ItemFormInputRatingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView requiredTextView, @NonNull ImageView starButton1,
      @NonNull ImageView starButton10, @NonNull ImageView starButton2,
      @NonNull ImageView starButton3, @NonNull ImageView starButton4,
      @NonNull ImageView starButton5, @NonNull ImageView starButton6,
      @NonNull ImageView starButton7, @NonNull ImageView starButton8,
      @NonNull ImageView starButton9, @NonNull TextView starTitleButton1,
      @NonNull TextView starTitleButton10, @NonNull TextView starTitleButton2,
      @NonNull TextView starTitleButton3, @NonNull TextView starTitleButton4,
      @NonNull TextView starTitleButton5, @NonNull TextView starTitleButton6,
      @NonNull TextView starTitleButton7, @NonNull TextView starTitleButton8,
      @NonNull TextView starTitleButton9, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.requiredTextView = requiredTextView;
    // Each parameter is copied into the field of the same name. A mismatch here would also pass
    // type checks unnoticed.
    this.starButton1 = starButton1;
    this.starButton10 = starButton10;
    this.starButton2 = starButton2;
    this.starButton3 = starButton3;
    this.starButton4 = starButton4;
    this.starButton5 = starButton5;
    this.starButton6 = starButton6;
    this.starButton7 = starButton7;
    this.starButton8 = starButton8;
    this.starButton9 = starButton9;
    this.starTitleButton1 = starTitleButton1;
    this.starTitleButton10 = starTitleButton10;
    this.starTitleButton2 = starTitleButton2;
    this.starTitleButton3 = starTitleButton3;
    this.starTitleButton4 = starTitleButton4;
    this.starTitleButton5 = starTitleButton5;
    this.starTitleButton6 = starTitleButton6;
    this.starTitleButton7 = starTitleButton7;
    this.starTitleButton8 = starTitleButton8;
    this.starTitleButton9 = starTitleButton9;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormInputRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormInputRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, the parent receives the root
    // through addView and must then be non-null.
    View root = inflater.inflate(R.layout.item_form_input_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root, including one inflated elsewhere, as long as all twenty-two ids can be
   * found under it.
   */
  @NonNull
  public static ItemFormInputRatingBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a break leaves the id of the missing view.
    int id;
    // The labelled block lets any failed lookup jump past the return to the error path, while id
    // keeps the value that was being searched.
    missingId: {
      id = R.id.required_text_view;
      TextView requiredTextView = ViewBindings.findChildViewById(rootView, id);
      if (requiredTextView == null) {
        break missingId;
      }

      // Lookups run 1, 10, then 2 through 9. If star_button_2 and star_button_10 are both missing,
      // the break happens at star_button_10 and the message names only that one.
      id = R.id.star_button_1;
      ImageView starButton1 = ViewBindings.findChildViewById(rootView, id);
      if (starButton1 == null) {
        break missingId;
      }

      id = R.id.star_button_10;
      ImageView starButton10 = ViewBindings.findChildViewById(rootView, id);
      if (starButton10 == null) {
        break missingId;
      }

      id = R.id.star_button_2;
      ImageView starButton2 = ViewBindings.findChildViewById(rootView, id);
      if (starButton2 == null) {
        break missingId;
      }

      id = R.id.star_button_3;
      ImageView starButton3 = ViewBindings.findChildViewById(rootView, id);
      if (starButton3 == null) {
        break missingId;
      }

      id = R.id.star_button_4;
      ImageView starButton4 = ViewBindings.findChildViewById(rootView, id);
      if (starButton4 == null) {
        break missingId;
      }

      id = R.id.star_button_5;
      ImageView starButton5 = ViewBindings.findChildViewById(rootView, id);
      if (starButton5 == null) {
        break missingId;
      }

      id = R.id.star_button_6;
      ImageView starButton6 = ViewBindings.findChildViewById(rootView, id);
      if (starButton6 == null) {
        break missingId;
      }

      id = R.id.star_button_7;
      ImageView starButton7 = ViewBindings.findChildViewById(rootView, id);
      if (starButton7 == null) {
        break missingId;
      }

      id = R.id.star_button_8;
      ImageView starButton8 = ViewBindings.findChildViewById(rootView, id);
      if (starButton8 == null) {
        break missingId;
      }

      id = R.id.star_button_9;
      ImageView starButton9 = ViewBindings.findChildViewById(rootView, id);
      if (starButton9 == null) {
        break missingId;
      }

      // Title lookups start only after all ten star images are found, so a missing image is
      // reported even when a title is also missing.
      id = R.id.star_title_button_1;
      TextView starTitleButton1 = ViewBindings.findChildViewById(rootView, id);
      if (starTitleButton1 == null) {
        break missingId;
      }

      id = R.id.star_title_button_10;
      TextView starTitleButton10 = ViewBindings.findChildViewById(rootView, id);
      if (starTitleButton10 == null) {
        break missingId;
      }

      id = R.id.star_title_button_2;
      TextView starTitleButton2 = ViewBindings.findChildViewById(rootView, id);
      if (starTitleButton2 == null) {
        break missingId;
      }

      id = R.id.star_title_button_3;
      TextView starTitleButton3 = ViewBindings.findChildViewById(rootView, id);
      if (starTitleButton3 == null) {
        break missingId;
      }

      id = R.id.star_title_button_4;
      TextView starTitleButton4 = ViewBindings.findChildViewById(rootView, id);
      if (starTitleButton4 == null) {
        break missingId;
      }

      id = R.id.star_title_button_5;
      TextView starTitleButton5 = ViewBindings.findChildViewById(rootView, id);
      if (starTitleButton5 == null) {
        break missingId;
      }

      id = R.id.star_title_button_6;
      TextView starTitleButton6 = ViewBindings.findChildViewById(rootView, id);
      if (starTitleButton6 == null) {
        break missingId;
      }

      id = R.id.star_title_button_7;
      TextView starTitleButton7 = ViewBindings.findChildViewById(rootView, id);
      if (starTitleButton7 == null) {
        break missingId;
      }

      id = R.id.star_title_button_8;
      TextView starTitleButton8 = ViewBindings.findChildViewById(rootView, id);
      if (starTitleButton8 == null) {
        break missingId;
      }

      id = R.id.star_title_button_9;
      TextView starTitleButton9 = ViewBindings.findChildViewById(rootView, id);
      if (starTitleButton9 == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The arguments follow the constructor's order exactly. The cast to LinearLayout throws
      // ClassCastException if bind was handed any other kind of root.
      return new ItemFormInputRatingBinding((LinearLayout) rootView, requiredTextView, starButton1,
          starButton10, starButton2, starButton3, starButton4, starButton5, starButton6, starButton7,
          starButton8, starButton9, starTitleButton1, starTitleButton10, starTitleButton2,
          starTitleButton3, starTitleButton4, starTitleButton5, starTitleButton6, starTitleButton7,
          starTitleButton8, starTitleButton9, titleTextView);
    }
    // This point is reached only through a break, so id is the first missing view's id.
    // getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
