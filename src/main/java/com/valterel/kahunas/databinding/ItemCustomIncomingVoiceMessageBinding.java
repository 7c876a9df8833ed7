/*
 * Binds the item_custom_incoming_voice_message layout, whose root is a RelativeLayout, to eight
 * child views. These include a bubble container, play and speed controls, duration and time text,
 * an unread label, and a ShapeImageView from the chatkit library. The inflate overloads create the
 * layout and delegate to bind. bind resolves each child by ID, fails on the first one absent, and
 * otherwise builds an immutable set of references. The outgoing voice message binding uses the
 * same IDs for bubble, duration, play_icon, speed_button and time.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;
import com.stfalcon.chatkit.utils.ShapeImageView;

public final class ItemCustomIncomingVoiceMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView avatarCard;

  @NonNull
  public final LinearLayout bubble;

  @NonNull
  public final TextView duration;

  /**
   * Typed as chatkit's ShapeImageView rather than a plain ImageView. The layout must declare that
   * class under messageUserAvatar for bind to succeed.
   */
  @NonNull
  public final ShapeImageView messageUserAvatar;

  @NonNull
  public final ImageButton playIcon;

  @NonNull
  public final TextView speedButton;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView unreadText;

  /**
   * Called only by bind, once all eight views have been resolved.
   */
  private ItemCustomIncomingVoiceMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView avatarCard, @NonNull LinearLayout bubble, @NonNull TextView duration,
      @NonNull ShapeImageView messageUserAvatar, @NonNull ImageButton playIcon,
      @NonNull TextView speedButton, @NonNull TextView time, @NonNull TextView unreadText) {
    this.rootView = rootView;
    this.avatarCard = avatarCard;
    this.bubble = bubble;
    this.duration = duration;
    this.messageUserAvatar = messageUserAvatar;
    this.playIcon = playIcon;
    this.speedButton = speedButton;
    this.time = time;
    this.unreadText = unreadText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomIncomingVoiceMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomIncomingVoiceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the inflated RelativeLayout itself,
    // which bind needs as its search root.
    View root = inflater.inflate(R.layout.item_custom_incoming_voice_message, parent, false);
    // Attachment happens here instead. A null parent together with attachToParent set to true
    // throws in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomIncomingVoiceMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Leaving this block by break skips construction and reaches the error path with id set to the
    // lookup that returned null.
    missingId: {
      id = R.id.avatar_card;
      CardView avatarCard = ViewBindings.findChildViewById(rootView, id);
      if (avatarCard == null) {
        break missingId;
      }

      id = R.id.bubble;
      LinearLayout bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.messageUserAvatar;
      // findChildViewById infers its return type from this variable. A view of another class under
      // this ID therefore shows up as a ClassCastException on this line, not as a missing view.
      ShapeImageView messageUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (messageUserAvatar == null) {
        break missingId;
      }

      id = R.id.play_icon;
      ImageButton playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.speed_button;
      TextView speedButton = ViewBindings.findChildViewById(rootView, id);
      if (speedButton == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.unread_text;
      TextView unreadText = ViewBindings.findChildViewById(rootView, id);
      if (unreadText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ItemCustomIncomingVoiceMessageBinding((RelativeLayout) rootView, avatarCard,
          bubble, duration, messageUserAvatar, playIcon, speedButton, time, unreadText);
    }
    // Resolves the failed ID to its resource name. For example, a layout lacking speed_button
    // yields a message naming speed_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
