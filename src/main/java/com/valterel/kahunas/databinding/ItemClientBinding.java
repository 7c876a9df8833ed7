/*
 * Holds typed references to the item_client layout's root and twelve of its child views, so
 * callers can reach them without repeated lookups. Both inflate methods create the layout and pass
 * its root to bind. bind finds each child by ID, fills the final fields once through the private
 * constructor, and aborts with the missing ID's resource name if any child is absent. The root
 * must be a LinearLayout, because bind casts it to one. A binding therefore always points at one
 * fixed view tree.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class ItemClientBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers see the top node through the
   * ViewBinding contract rather than as a field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final CardView chatBadge;

  @NonNull
  public final ImageButton chatButton;

  @NonNull
  public final ConstraintLayout chatButtonContainer;

  @NonNull
  public final LinearLayout checkInDayView;

  @NonNull
  public final TextView checkInDaysTextView;

  @NonNull
  public final CardView notificationsBadge;

  @NonNull
  public final ImageButton notificationsButton;

  @NonNull
  public final View separatorView;

  @NonNull
  public final LinearLayout topUserView;

  @NonNull
  public final TextView userNameTextView;

  @NonNull
  public final ImageButton viewButton;

  /**
   * Private, so every instance comes from bind, which has already checked that all twelve views
   * exist before calling this.
   */
  private ItemClientBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarImageView,
      @NonNull CardView chatBadge, @NonNull ImageButton chatButton,
      @NonNull ConstraintLayout chatButtonContainer, @NonNull LinearLayout checkInDayView,
      @NonNull TextView checkInDaysTextView, @NonNull CardView notificationsBadge,
      @NonNull ImageButton notificationsButton, @NonNull View separatorView,
      @NonNull LinearLayout topUserView, @NonNull TextView userNameTextView,
      @NonNull ImageButton viewButton) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.chatBadge = chatBadge;
    this.chatButton = chatButton;
    this.chatButtonContainer = chatButtonContainer;
    this.checkInDayView = checkInDayView;
    this.checkInDaysTextView = checkInDaysTextView;
    this.notificationsBadge = notificationsBadge;
    this.notificationsButton = notificationsButton;
    this.separatorView = separatorView;
    this.topUserView = topUserView;
    this.userNameTextView = userNameTextView;
    this.viewButton = viewButton;
  }

  /**
   * Returns the LinearLayout that bind received, which is the node a caller adds to a screen or
   * list row.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static ItemClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater. With true, LayoutInflater returns the parent instead of
    // the new root, and bind would then search the wrong view. The parent is still passed so the
    // root's layout parameters are created for it.
    View root = inflater.inflate(R.layout.item_client, parent, false);
    // Attaching by hand keeps root as the node handed to bind. parent must be non-null whenever
    // attachToParent is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and builds the binding only when all of them are
   * found. The first missing child stops the search, so later IDs are never checked.
   */
  @NonNull
  public static ItemClientBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Any break out of this labeled block skips the return below and falls through to the error
    // path, with id still set to the lookup that failed.
    missingId: {
      id = R.id.avatar_image_view;
      ImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.chat_badge;
      CardView chatBadge = ViewBindings.findChildViewById(rootView, id);
      if (chatBadge == null) {
        break missingId;
      }

      id = R.id.chat_button;
      ImageButton chatButton = ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.chat_button_container;
      ConstraintLayout chatButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatButtonContainer == null) {
        break missingId;
      }

      id = R.id.check_in_day_view;
      LinearLayout checkInDayView = ViewBindings.findChildViewById(rootView, id);
      if (checkInDayView == null) {
        break missingId;
      }

      id = R.id.check_in_days_text_view;
      TextView checkInDaysTextView = ViewBindings.findChildViewById(rootView, id);
      if (checkInDaysTextView == null) {
        break missingId;
      }

      id = R.id.notifications_badge;
      CardView notificationsBadge = ViewBindings.findChildViewById(rootView, id);
      if (notificationsBadge == null) {
        break missingId;
      }

      id = R.id.notifications_button;
      ImageButton notificationsButton = ViewBindings.findChildViewById(rootView, id);
      if (notificationsButton == null) {
        break missingId;
      }

      id = R.id.separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.top_user_view;
      LinearLayout topUserView = ViewBindings.findChildViewById(rootView, id);
      if (topUserView == null) {
        break missingId;
      }

      id = R.id.user_name_text_view;
      TextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      id = R.id.view_button;
      ImageButton viewButton = ViewBindings.findChildViewById(rootView, id);
      if (viewButton == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws a ClassCastException even after every
      // child was found.
      return new ItemClientBinding((LinearLayout) rootView, avatarImageView, chatBadge, chatButton,
          chatButtonContainer, checkInDayView, checkInDaysTextView, notificationsBadge,
          notificationsButton, separatorView, topUserView, userNameTextView, viewButton);
    }
    // Turns the numeric ID of the failed lookup into a readable resource name. For example, if
    // chat_button is absent, id still equals R.id.chat_button, and the message names it instead of
    // printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
