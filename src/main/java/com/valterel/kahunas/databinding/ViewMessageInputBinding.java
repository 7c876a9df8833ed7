/*
 * Binds the five views of the view_message_input layout, the buttons, spacers and text input, to
 * typed public fields. Unlike a standalone layout, the layout's views are added straight into a
 * caller-supplied parent, and that parent becomes the binding's root. For that reason there is
 * only one inflate method, it requires a parent, and bind accepts any View without casting. bind
 * builds an instance only when all five IDs are found; otherwise it throws a NullPointerException
 * naming the first absent ID.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

/**
 * A view binding that enables easier interaction with the views in the
 * {@code view_message_input} layout.
 */
public final class ViewMessageInputBinding implements ViewBinding {

  /**
   * Typed as plain View because it is whatever parent or view bind received, with no layout type
   * assumed.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton attachmentButton;

  @NonNull
  public final Space attachmentButtonSpace;

  @NonNull
  public final EditText messageInput;

  @NonNull
  public final ImageButton messageSendButton;

  @NonNull
  public final Space sendButtonSpace;

  /**
   * Private, so instances come only from bind after all five lookups succeed.
   */
  private ViewMessageInputBinding(@NonNull View rootView, @NonNull ImageButton attachmentButton,
      @NonNull Space attachmentButtonSpace, @NonNull EditText messageInput,
      @NonNull ImageButton messageSendButton, @NonNull Space sendButtonSpace) {
    this.rootView = rootView;
    this.attachmentButton = attachmentButton;
    this.attachmentButtonSpace = attachmentButtonSpace;
    this.messageInput = messageInput;
    this.messageSendButton = messageSendButton;
    this.sendButtonSpace = sendButtonSpace;
  }

  @Override
  @NonNull
  public View getRoot() {
    // After inflate, this returns the parent passed to inflate, not a view created from the
    // layout.
    return rootView;
  }

  @NonNull
  public static ViewMessageInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails before any inflation with a message of just "parent", so a null parent never reaches
    // the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches the inflated views to parent, which is why
    // bind is then given parent rather than the inflater's return value.
    inflater.inflate(R.layout.view_message_input, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMessageInputBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // IDs here use camelCase names; lookups run in alphabetical order, so with messageInput and
      // sendButtonSpace both missing the error names messageInput.
      id = R.id.attachmentButton;
      // findChildViewById searches below rootView and gives null for an absent ID, which takes the
      // break.
      ImageButton attachmentButton = ViewBindings.findChildViewById(rootView, id);
      if (attachmentButton == null) {
        break missingId;
      }

      id = R.id.attachmentButtonSpace;
      Space attachmentButtonSpace = ViewBindings.findChildViewById(rootView, id);
      if (attachmentButtonSpace == null) {
        break missingId;
      }

      id = R.id.messageInput;
      EditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.messageSendButton;
      ImageButton messageSendButton = ViewBindings.findChildViewById(rootView, id);
      if (messageSendButton == null) {
        break missingId;
      }

      id = R.id.sendButtonSpace;
      Space sendButtonSpace = ViewBindings.findChildViewById(rootView, id);
      if (sendButtonSpace == null) {
        break missingId;
      }

      // rootView is passed unchanged with no cast, so any View that contains the five IDs can be
      // bound.
      return new ViewMessageInputBinding(rootView, attachmentButton, attachmentButtonSpace,
          messageInput, messageSendButton, sendButtonSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns package:type/entry, so a missing sendButtonSpace gives a message
    // ending in id/sendButtonSpace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
