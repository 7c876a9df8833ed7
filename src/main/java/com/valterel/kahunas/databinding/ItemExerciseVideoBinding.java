/*
 * Wraps one inflated item_exercise_video layout and gives typed references to its ConstraintLayout
 * root and five child views. The inflate overloads build the tree and delegate to bind. bind looks
 * up each child in a fixed order and constructs the object only when all five are present.
 * Otherwise it throws a NullPointerException naming the first absent id. The object stores only
 * these final references.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class ItemExerciseVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CardView, from the androidx cardview library, not a framework widget.
   */
  @NonNull
  public final CardView coverCard;

  @NonNull
  public final ImageView coverImageView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageButton videoButton;

  /**
   * Private; bind is the single entry point and has already checked that all five views are
   * non-null.
   */
  private ItemExerciseVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView coverCard, @NonNull ImageView coverImageView,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView,
      @NonNull ImageButton videoButton) {
    this.rootView = rootView;
    this.coverCard = coverCard;
    this.coverImageView = coverImageView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
    this.videoButton = videoButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExerciseVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExerciseVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false and handled by addView below, so the returned view is always the
    // item root.
    View root = inflater.inflate(R.layout.item_exercise_video, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout; otherwise the cast at construction throws
   * ClassCastException once all lookups have passed.
   */
  @NonNull
  public static ItemExerciseVideoBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the missing view.
    int id;
    missingId: {
      // Stops at the first absent id, so cover_card is reported ahead of any later absent view.
      id = R.id.cover_card;
      CardView coverCard = ViewBindings.findChildViewById(rootView, id);
      if (coverCard == null) {
        break missingId;
      }

      id = R.id.cover_image_view;
      ImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.subtitle_text_view;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      // The same R.id.title_text_view constant is used in other item layouts; the lookup searches
      // only under this rootView, so those layouts do not interfere.
      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.video_button;
      ImageButton videoButton = ViewBindings.findChildViewById(rootView, id);
      if (videoButton == null) {
        break missingId;
      }

      return new ItemExerciseVideoBinding((ConstraintLayout) rootView, coverCard, coverImageView,
          subtitleTextView, titleTextView, videoButton);
    }
    // Converts the failing id into a name of the form package:id/video_button for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
