/*
 * Keeps final references to the seven child views of the item_incoming_image_message layout, whose
 * root is a RelativeLayout. Either inflate overload inflates that layout and passes the root to
 * bind. bind looks up each id in a fixed order and constructs the binding only when all are
 * present; the first absent id ends bind with a NullPointerException naming it.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;
import com.stfalcon.chatkit.utils.RoundedImageView;
import com.stfalcon.chatkit.utils.ShapeImageView;

public final class ItemIncomingImageMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView avatarCard;

  @NonNull
  public final RoundedImageView image;

  /**
   * Typed as plain View, so any view class under R.id.imageOverlay passes the type check in bind.
   */
  @NonNull
  public final View imageOverlay;

  @NonNull
  public final TextView messageTime;

  /**
   * Uses the chat library's ShapeImageView; a view of another class under R.id.messageUserAvatar
   * makes bind throw ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ShapeImageView messageUserAvatar;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final TextView unreadText;

  private ItemIncomingImageMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView avatarCard, @NonNull RoundedImageView image,
      @NonNull View imageOverlay, @NonNull TextView messageTime,
      @NonNull ShapeImageView messageUserAvatar, @NonNull ImageView playIcon,
      @NonNull TextView unreadText) {
    this.rootView = rootView;
    this.avatarCard = avatarCard;
    this.image = image;
    this.imageOverlay = imageOverlay;
    this.messageTime = messageTime;
    this.messageUserAvatar = messageUserAvatar;
    this.playIcon = playIcon;
    this.unreadText = unreadText;
  }

  /**
   * Returns the RelativeLayout root so callers get its concrete type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncomingImageMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncomingImageMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root, which bind requires; any
    // attaching happens just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_incoming_image_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncomingImageMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Ids here mix forms such as avatar_card and messageTime, and each is looked up among
      // rootView's children; id keeps the one just tried for the error path.
      id = R.id.avatar_card;
      CardView avatarCard = ViewBindings.findChildViewById(rootView, id);
      if (avatarCard == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageOverlay;
      View imageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imageOverlay == null) {
        break missingId;
      }

      id = R.id.messageTime;
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.messageUserAvatar;
      ShapeImageView messageUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (messageUserAvatar == null) {
        break missingId;
      }

      id = R.id.play_icon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.unread_text;
      TextView unreadText = ViewBindings.findChildViewById(rootView, id);
      if (unreadText == null) {
        break missingId;
      }

      // All seven lookups passed; the cast requires rootView to be a RelativeLayout.
      return new ItemIncomingImageMessageBinding((RelativeLayout) rootView, avatarCard, image,
          imageOverlay, messageTime, messageUserAvatar, playIcon, unreadText);
    }
    // For a missing play_icon, for example, the message ends with the resource name in
    // package:id/play_icon form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
