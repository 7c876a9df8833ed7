/*
 * Binds the item_custom_outcoming_voice_message layout, whose root is a RelativeLayout, to five
 * child views: a bubble container, a play button, and speed, duration and time text views. It uses
 * the same IDs as the incoming voice binding but has no avatar or unread label. inflate builds the
 * layout and passes its root to bind. bind checks each child by ID and throws a
 * NullPointerException naming the first missing one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class ItemCustomOutcomingVoiceMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bubble;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageButton playIcon;

  @NonNull
  public final TextView speedButton;

  @NonNull
  public final TextView time;

  /**
   * Private and reached only from bind, so all five references are non-null when stored.
   */
  private ItemCustomOutcomingVoiceMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bubble, @NonNull TextView duration, @NonNull ImageButton playIcon,
      @NonNull TextView speedButton, @NonNull TextView time) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.duration = duration;
    this.playIcon = playIcon;
    this.speedButton = speedButton;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomOutcomingVoiceMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and attachToParent set to false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomOutcomingVoiceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's return value as the new root. The parent, when given, only shapes
    // its layout parameters.
    View root = inflater.inflate(R.layout.item_custom_outcoming_voice_message, parent, false);
    // Manual attach. This needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomOutcomingVoiceMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A null lookup breaks to the code after this block, where id identifies which view was
    // missing. Later lookups are skipped.
    missingId: {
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

      // Casts the root to RelativeLayout, which throws if the layout's top node is another type.
      return new ItemCustomOutcomingVoiceMessageBinding((RelativeLayout) rootView, bubble, duration,
          playIcon, speedButton, time);
    }
    // Maps the failed ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
