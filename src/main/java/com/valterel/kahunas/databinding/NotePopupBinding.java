/*
 * Inflates the note_popup layout and exposes its root LinearLayout plus two child views, an edit
 * text and an image, as final fields once bind has found both by ID; inflate always hands off to
 * bind, which throws if either view is absent.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class NotePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editNote;

  @NonNull
  public final ImageView imgclose;

  private NotePopupBinding(@NonNull LinearLayout rootView, @NonNull EditText editNote,
      @NonNull ImageView imgclose) {
    this.rootView = rootView;
    this.editNote = editNote;
    this.imgclose = imgclose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root; if attachment is
    // requested it follows below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.note_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotePopupBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    missingId: {
      id = R.id.edit_note;
      EditText editNote = ViewBindings.findChildViewById(rootView, id);
      if (editNote == null) {
        break missingId;
      }

      id = R.id.imgclose;
      // Checked after edit_note, so when both views are missing only edit_note is named in the
      // exception.
      ImageView imgclose = ViewBindings.findChildViewById(rootView, id);
      if (imgclose == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; both children are known to be non-null here.
      return new NotePopupBinding((LinearLayout) rootView, editNote, imgclose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
