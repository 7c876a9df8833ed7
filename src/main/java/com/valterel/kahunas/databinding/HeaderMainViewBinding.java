/*
 * Binds the main header bar, rooted at a ConstraintLayout. It exposes a logo, profile, messages
 * and notifications buttons, three CardViews and an embedded list-edit-mode header. bind looks up
 * nine children in field order, converting the embedded header into a
 * ListEditModeHeaderViewBinding first. It returns an immutable instance only when every lookup
 * succeeds, and the first absent ID ends binding with a NullPointerException naming it.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class HeaderMainViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the list_edit_mode_header_view_included child; its inner views are
   * reached through this field, not through this class.
   */
  @NonNull
  public final ListEditModeHeaderViewBinding listEditModeHeaderViewIncluded;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final CardView messagesBadge;

  @NonNull
  public final ImageButton messagesButton;

  @NonNull
  public final CardView notificationsBadge;

  @NonNull
  public final ImageButton notificationsButton;

  @NonNull
  public final ImageButton profileButton;

  /**
   * A Button kept apart from the ImageButton profileButton; each is found by its own ID.
   */
  @NonNull
  public final Button profileButtonArea;

  @NonNull
  public final CardView profileCardView;

  /**
   * Private; bind is the only caller, and only after all nine child references were found.
   */
  private HeaderMainViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListEditModeHeaderViewBinding listEditModeHeaderViewIncluded,
      @NonNull ImageView logoImageView, @NonNull CardView messagesBadge,
      @NonNull ImageButton messagesButton, @NonNull CardView notificationsBadge,
      @NonNull ImageButton notificationsButton, @NonNull ImageButton profileButton,
      @NonNull Button profileButtonArea, @NonNull CardView profileCardView) {
    this.rootView = rootView;
    this.listEditModeHeaderViewIncluded = listEditModeHeaderViewIncluded;
    this.logoImageView = logoImageView;
    this.messagesBadge = messagesBadge;
    this.messagesButton = messagesButton;
    this.notificationsBadge = notificationsBadge;
    this.notificationsButton = notificationsButton;
    this.profileButton = profileButton;
    this.profileButtonArea = profileButtonArea;
    this.profileCardView = profileCardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Typed as ConstraintLayout, so callers can use the root's own type without a cast.
    return rootView;
  }

  @NonNull
  public static HeaderMainViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderMainViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, with parent supplying layout parameters. When attachToParent is true, the
    // root is added to parent afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.header_main_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderMainViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The embedded header is checked and bound first, so any exception from
    // ListEditModeHeaderViewBinding.bind surfaces before any of this layout's own views are looked
    // up.
    missingId: {
      id = R.id.list_edit_mode_header_view_included;
      View listEditModeHeaderViewIncluded = ViewBindings.findChildViewById(rootView, id);
      if (listEditModeHeaderViewIncluded == null) {
        break missingId;
      }
      ListEditModeHeaderViewBinding binding_listEditModeHeaderViewIncluded = ListEditModeHeaderViewBinding.bind(listEditModeHeaderViewIncluded);

      id = R.id.logo_image_view;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.messages_badge;
      CardView messagesBadge = ViewBindings.findChildViewById(rootView, id);
      if (messagesBadge == null) {
        break missingId;
      }

      id = R.id.messages_button;
      ImageButton messagesButton = ViewBindings.findChildViewById(rootView, id);
      if (messagesButton == null) {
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

      // profile_button and profile_button_area are separate IDs; a layout holding only one of them
      // fails here or at the next check.
      id = R.id.profile_button;
      ImageButton profileButton = ViewBindings.findChildViewById(rootView, id);
      if (profileButton == null) {
        break missingId;
      }

      id = R.id.profile_button_area;
      Button profileButtonArea = ViewBindings.findChildViewById(rootView, id);
      if (profileButtonArea == null) {
        break missingId;
      }

      id = R.id.profile_card_view;
      CardView profileCardView = ViewBindings.findChildViewById(rootView, id);
      if (profileCardView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new HeaderMainViewBinding((ConstraintLayout) rootView,
          binding_listEditModeHeaderViewIncluded, logoImageView, messagesBadge, messagesButton,
          notificationsBadge, notificationsButton, profileButton, profileButtonArea,
          profileCardView);
    }
    // id holds the last ID tried. For example, if messages_badge through notifications_button were
    // all found but profile_button was not, the message names profile_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
