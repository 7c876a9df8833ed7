/*
 * Binds the R.layout.item_check_in layout to an avatar card with its image and six text views:
 * completion, date, day, menstrual cycle, title and user name. inflate creates the view tree and
 * passes it to bind, which finds all eight children by id in a fixed order. The binding is built
 * only when every lookup succeeds, and otherwise the first missing id is reported. getRoot returns
 * the top ConstraintLayout for placement in a parent.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class ItemCheckInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView avatarCard;

  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final TextView completedTextView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView dayTextView;

  @NonNull
  public final TextView menstrualCycleTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView userNameTextView;

  private ItemCheckInBinding(@NonNull ConstraintLayout rootView, @NonNull CardView avatarCard,
      @NonNull ImageView avatarImageView, @NonNull TextView completedTextView,
      @NonNull TextView dateTextView, @NonNull TextView dayTextView,
      @NonNull TextView menstrualCycleTextView, @NonNull TextView titleTextView,
      @NonNull TextView userNameTextView) {
    this.rootView = rootView;
    this.avatarCard = avatarCard;
    this.avatarImageView = avatarImageView;
    this.completedTextView = completedTextView;
    this.dateTextView = dateTextView;
    this.dayTextView = dayTextView;
    this.menstrualCycleTextView = menstrualCycleTextView;
    this.titleTextView = titleTextView;
    this.userNameTextView = userNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates R.layout.item_check_in. The parent is used only for layout params, and the
    // root is added to it by hand afterwards when attachToParent is true.
    View root = inflater.inflate(R.layout.item_check_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckInBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // The eight lookups run from avatar_card to user_name_text_view. If menstrual_cycle_text_view
    // is missing, for example, the five views already found are discarded, the last two are never
    // searched, and the message names menstrual_cycle_text_view.
    missingId: {
      id = R.id.avatar_card;
      // The search covers the root's children and everything nested below them, so a view does not
      // have to be a direct child of the root.
      CardView avatarCard = ViewBindings.findChildViewById(rootView, id);
      if (avatarCard == null) {
        break missingId;
      }

      id = R.id.avatar_image_view;
      ImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.completed_text_view;
      TextView completedTextView = ViewBindings.findChildViewById(rootView, id);
      if (completedTextView == null) {
        break missingId;
      }

      id = R.id.date_text_view;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.day_text_view;
      TextView dayTextView = ViewBindings.findChildViewById(rootView, id);
      if (dayTextView == null) {
        break missingId;
      }

      id = R.id.menstrual_cycle_text_view;
      TextView menstrualCycleTextView = ViewBindings.findChildViewById(rootView, id);
      if (menstrualCycleTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.user_name_text_view;
      TextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed, so every field in the new binding is
      // non-null.
      return new ItemCheckInBinding((ConstraintLayout) rootView, avatarCard, avatarImageView,
          completedTextView, dateTextView, dayTextView, menstrualCycleTextView, titleTextView,
          userNameTextView);
    }
    // The message is "Missing required view with ID: " followed by the full resource name, which
    // ends in id/ and the missing view's id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
