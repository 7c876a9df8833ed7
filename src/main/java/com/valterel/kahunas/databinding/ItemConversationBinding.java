/*
 * Binds the item_conversation layout, whose root is a ConstraintLayout, to six child views: an
 * avatar card and image, three text views, and an unread marker view. Both inflate overloads
 * funnel into bind. bind looks up each child by ID in sequence and either builds the binding or
 * throws a NullPointerException naming the first missing view. The fields are final and public, so
 * callers read the views directly from the binding.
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

public final class ItemConversationBinding implements ViewBinding {
  /**
   * The root is typed as ConstraintLayout, matching the cast in bind, so getRoot can return that
   * type without a further cast by the caller.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView avatarCard;

  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final View unreadView;

  @NonNull
  public final TextView userNameTextView;

  private ItemConversationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView avatarCard, @NonNull ImageView avatarImageView,
      @NonNull TextView messageTextView, @NonNull TextView timeTextView, @NonNull View unreadView,
      @NonNull TextView userNameTextView) {
    this.rootView = rootView;
    this.avatarCard = avatarCard;
    this.avatarImageView = avatarImageView;
    this.messageTextView = messageTextView;
    this.timeTextView = timeTextView;
    this.unreadView = unreadView;
    this.userNameTextView = userNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view equal to the inflated root. With true, the inflater
    // would return the parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.item_conversation, parent, false);
    // Only this path adds the view to a container. parent must not be null when attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookups run in declaration order, and a break leaves this block with id naming the failed
    // lookup. Only one missing view is ever reported, even if several are absent.
    missingId: {
      id = R.id.avatar_card;
      CardView avatarCard = ViewBindings.findChildViewById(rootView, id);
      if (avatarCard == null) {
        break missingId;
      }

      id = R.id.avatar_image_view;
      ImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.message_text_view;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.time_text_view;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.unread_view;
      View unreadView = ViewBindings.findChildViewById(rootView, id);
      if (unreadView == null) {
        break missingId;
      }

      id = R.id.user_name_text_view;
      TextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast fails after all six children were found.
      return new ItemConversationBinding((ConstraintLayout) rootView, avatarCard, avatarImageView,
          messageTextView, timeTextView, unreadView, userNameTextView);
    }
    // Converts the failed ID into its resource name so the exception identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
