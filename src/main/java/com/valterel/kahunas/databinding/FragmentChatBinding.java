/*
 * Holds typed references to the views of the chat screen layout so callers avoid repeated lookups.
 * Either inflate overload builds the view tree from R.layout.fragment_chat and hands its root to
 * bind. bind finds each required child by id, wraps the header in its own binding, and passes
 * everything to the private constructor. A missing child makes bind throw instead of returning a
 * partial object, so every public field of a built instance is non-null.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;
import com.valterel.kahunas.chat.old.chat.audioRecorder.AudioRecordView;
import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesList;

public final class FragmentChatBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the root to FrameLayout, so a layout whose top
   * element is another type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView attachIcon;

  @NonNull
  public final RecyclerView attachmentsRecycler;

  @NonNull
  public final ImageButton clearSearchButton;

  /**
   * This is a nested binding for the header, not a raw View, and the header's children are reached
   * through its own fields.
   */
  @NonNull
  public final HeaderViewBinding headerView;

  @NonNull
  public final MessageInput messageInput;

  @NonNull
  public final MessagesList messagesList;

  @NonNull
  public final ConstraintLayout noMessagesView;

  @NonNull
  public final TextView recorderHint;

  @NonNull
  public final AudioRecordView recorderView;

  @NonNull
  public final ImageButton searchButton;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final LinearLayout searchView;

  @NonNull
  public final ProgressBar sendProgressBar;

  private FragmentChatBinding(@NonNull FrameLayout rootView, @NonNull ImageView attachIcon,
      @NonNull RecyclerView attachmentsRecycler, @NonNull ImageButton clearSearchButton,
      @NonNull HeaderViewBinding headerView, @NonNull MessageInput messageInput,
      @NonNull MessagesList messagesList, @NonNull ConstraintLayout noMessagesView,
      @NonNull TextView recorderHint, @NonNull AudioRecordView recorderView,
      @NonNull ImageButton searchButton, @NonNull EditText searchEditText,
      @NonNull LinearLayout searchView, @NonNull ProgressBar sendProgressBar) {
    this.rootView = rootView;
    this.attachIcon = attachIcon;
    this.attachmentsRecycler = attachmentsRecycler;
    this.clearSearchButton = clearSearchButton;
    this.headerView = headerView;
    this.messageInput = messageInput;
    this.messagesList = messagesList;
    this.noMessagesView = noMessagesView;
    this.recorderHint = recorderHint;
    this.recorderView = recorderView;
    this.searchButton = searchButton;
    this.searchEditText = searchEditText;
    this.searchView = searchView;
    this.sendProgressBar = sendProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached; the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so the parent only supplies layout params and attachment
    // happens separately below. Passing true would make the inflater return the parent instead of
    // the layout root.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    // If attachToParent is true and parent is null, this throws NullPointerException, so a parent
    // is required whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks to the error path below, and only a complete set of views reaches
    // the return inside. id is set before each search and checks run in this fixed order, so the
    // first missing view is the one reported. For example, if both message_input and recorder_hint
    // are absent, message_input is named.
    missingId: {
      id = R.id.attach_icon;
      // findChildViewById returns null when no view with this id exists under rootView. A view
      // that exists but has another class fails with ClassCastException at this assignment, not
      // with the missing-id error.
      ImageView attachIcon = ViewBindings.findChildViewById(rootView, id);
      if (attachIcon == null) {
        break missingId;
      }

      id = R.id.attachments_recycler;
      RecyclerView attachmentsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsRecycler == null) {
        break missingId;
      }

      id = R.id.clear_search_button;
      ImageButton clearSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchButton == null) {
        break missingId;
      }

      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // The header is found as a plain View first; only then does HeaderViewBinding resolve its
      // inner views.
      HeaderViewBinding binding_headerView = HeaderViewBinding.bind(headerView);

      id = R.id.message_input;
      MessageInput messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.messagesList;
      MessagesList messagesList = ViewBindings.findChildViewById(rootView, id);
      if (messagesList == null) {
        break missingId;
      }

      id = R.id.no_messages_view;
      ConstraintLayout noMessagesView = ViewBindings.findChildViewById(rootView, id);
      if (noMessagesView == null) {
        break missingId;
      }

      id = R.id.recorder_hint;
      TextView recorderHint = ViewBindings.findChildViewById(rootView, id);
      if (recorderHint == null) {
        break missingId;
      }

      id = R.id.recorder_view;
      AudioRecordView recorderView = ViewBindings.findChildViewById(rootView, id);
      if (recorderView == null) {
        break missingId;
      }

      id = R.id.search_button;
      ImageButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.search_view;
      LinearLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.send_progress_bar;
      ProgressBar sendProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (sendProgressBar == null) {
        break missingId;
      }

      return new FragmentChatBinding((FrameLayout) rootView, attachIcon, attachmentsRecycler,
          clearSearchButton, binding_headerView, messageInput, messagesList, noMessagesView,
          recorderHint, recorderView, searchButton, searchEditText, searchView, sendProgressBar);
    }
    // Turns the numeric id into its resource name so the exception message says which element is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
