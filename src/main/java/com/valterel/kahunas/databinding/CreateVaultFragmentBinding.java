/*
 * Holds typed references to the views of the create_vault_fragment layout so callers reach them
 * without repeated lookups. Callers either inflate the layout through one of the inflate overloads
 * or pass an existing root to bind, and both paths end in bind. bind looks up each required child
 * by id in a fixed order and throws on the first one that is absent. The header child is wrapped
 * in its own HeaderViewBinding rather than kept as a raw view. Every reference is final, so the
 * object reflects the view tree as it stood at bind time.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class CreateVaultFragmentBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the given view to LinearLayout only after every child lookup
   * has succeeded, so a missing child is reported before a root of the wrong type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner accessSpinner;

  @NonNull
  public final LinearLayout accessView;

  @NonNull
  public final LinearLayout addContentView;

  @NonNull
  public final EditText contentEditText;

  @NonNull
  public final Button editorTypeButton;

  @NonNull
  public final ImageView fileIconImage;

  @NonNull
  public final TextView fileTitleTextView;

  @NonNull
  public final Button fileTypeButton;

  @NonNull
  public final LinearLayout fileView;

  @NonNull
  public final Spinner futureTermSpinner;

  @NonNull
  public final EditText futureTermTextField;

  @NonNull
  public final LinearLayout futureView;

  /**
   * A nested binding over the header_view child, not the view itself; the header's own children
   * are reached through this object.
   */
  @NonNull
  public final HeaderViewBinding headerView;

  @NonNull
  public final TextView nameTitleTextView;

  @NonNull
  public final Spinner packageSpinner;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText titleTextField;

  @NonNull
  public final ImageView uploadIconImage;

  @NonNull
  public final TextView uploadTitleTextView;

  @NonNull
  public final EditText videoUrlEditText;

  @NonNull
  public final Button videoUrlTypeButton;

  /**
   * Private, so instances come only from bind, which has already confirmed that each argument was
   * found.
   */
  private CreateVaultFragmentBinding(@NonNull LinearLayout rootView, @NonNull Spinner accessSpinner,
      @NonNull LinearLayout accessView, @NonNull LinearLayout addContentView,
      @NonNull EditText contentEditText, @NonNull Button editorTypeButton,
      @NonNull ImageView fileIconImage, @NonNull TextView fileTitleTextView,
      @NonNull Button fileTypeButton, @NonNull LinearLayout fileView,
      @NonNull Spinner futureTermSpinner, @NonNull EditText futureTermTextField,
      @NonNull LinearLayout futureView, @NonNull HeaderViewBinding headerView,
      @NonNull TextView nameTitleTextView, @NonNull Spinner packageSpinner,
      @NonNull ProgressBar progressView, @NonNull Button submitButton,
      @NonNull EditText titleTextField, @NonNull ImageView uploadIconImage,
      @NonNull TextView uploadTitleTextView, @NonNull EditText videoUrlEditText,
      @NonNull Button videoUrlTypeButton) {
    this.rootView = rootView;
    this.accessSpinner = accessSpinner;
    this.accessView = accessView;
    this.addContentView = addContentView;
    this.contentEditText = contentEditText;
    this.editorTypeButton = editorTypeButton;
    this.fileIconImage = fileIconImage;
    this.fileTitleTextView = fileTitleTextView;
    this.fileTypeButton = fileTypeButton;
    this.fileView = fileView;
    this.futureTermSpinner = futureTermSpinner;
    this.futureTermTextField = futureTermTextField;
    this.futureView = futureView;
    this.headerView = headerView;
    this.nameTitleTextView = nameTitleTextView;
    this.packageSpinner = packageSpinner;
    this.progressView = progressView;
    this.submitButton = submitButton;
    this.titleTextField = titleTextField;
    this.uploadIconImage = uploadIconImage;
    this.uploadTitleTextView = uploadTitleTextView;
    this.videoUrlEditText = videoUrlEditText;
    this.videoUrlTypeButton = videoUrlTypeButton;
  }

  /**
   * Returns the LinearLayout that bind received, typed more narrowly than the View the interface
   * declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static CreateVaultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateVaultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachment off, so the return value is the inflated root rather than
    // parent, while parent is still passed so the root's layout params are built for it.
    View root = inflater.inflate(R.layout.create_vault_fragment, parent, false);
    // Attaching is done by hand after inflation; parent must be non-null when attachToParent is
    // true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing, bind throws here even though root may already have been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static CreateVaultFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw below,
    // with id still holding the lookup that failed.
    missingId: {
      // Lookups run in declaration order and stop at the first missing view. For example, if
      // access_spinner is found but access_view is not, id holds R.id.access_view and the later
      // ids are never checked.
      id = R.id.access_spinner;
      Spinner accessSpinner = ViewBindings.findChildViewById(rootView, id);
      if (accessSpinner == null) {
        break missingId;
      }

      id = R.id.access_view;
      LinearLayout accessView = ViewBindings.findChildViewById(rootView, id);
      if (accessView == null) {
        break missingId;
      }

      id = R.id.add_content_view;
      LinearLayout addContentView = ViewBindings.findChildViewById(rootView, id);
      if (addContentView == null) {
        break missingId;
      }

      id = R.id.content_edit_text;
      EditText contentEditText = ViewBindings.findChildViewById(rootView, id);
      if (contentEditText == null) {
        break missingId;
      }

      id = R.id.editor_type_button;
      Button editorTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (editorTypeButton == null) {
        break missingId;
      }

      id = R.id.file_icon_image;
      ImageView fileIconImage = ViewBindings.findChildViewById(rootView, id);
      if (fileIconImage == null) {
        break missingId;
      }

      id = R.id.file_title_text_view;
      TextView fileTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (fileTitleTextView == null) {
        break missingId;
      }

      id = R.id.file_type_button;
      Button fileTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (fileTypeButton == null) {
        break missingId;
      }

      id = R.id.file_view;
      LinearLayout fileView = ViewBindings.findChildViewById(rootView, id);
      if (fileView == null) {
        break missingId;
      }

      id = R.id.future_term_spinner;
      Spinner futureTermSpinner = ViewBindings.findChildViewById(rootView, id);
      if (futureTermSpinner == null) {
        break missingId;
      }

      id = R.id.future_term_text_field;
      EditText futureTermTextField = ViewBindings.findChildViewById(rootView, id);
      if (futureTermTextField == null) {
        break missingId;
      }

      id = R.id.future_view;
      LinearLayout futureView = ViewBindings.findChildViewById(rootView, id);
      if (futureView == null) {
        break missingId;
      }

      id = R.id.header_view;
      // Found as a plain View because only its presence is checked here; the typed wrapper comes
      // from HeaderViewBinding.bind on the next step.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so anything HeaderViewBinding.bind throws surfaces
      // ahead of a later missing id.
      HeaderViewBinding binding_headerView = HeaderViewBinding.bind(headerView);

      id = R.id.name_title_text_view;
      TextView nameTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTitleTextView == null) {
        break missingId;
      }

      id = R.id.package_spinner;
      Spinner packageSpinner = ViewBindings.findChildViewById(rootView, id);
      if (packageSpinner == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.title_text_field;
      EditText titleTextField = ViewBindings.findChildViewById(rootView, id);
      if (titleTextField == null) {
        break missingId;
      }

      id = R.id.upload_icon_image;
      ImageView uploadIconImage = ViewBindings.findChildViewById(rootView, id);
      if (uploadIconImage == null) {
        break missingId;
      }

      id = R.id.upload_title_text_view;
      TextView uploadTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (uploadTitleTextView == null) {
        break missingId;
      }

      id = R.id.video_url_edit_text;
      EditText videoUrlEditText = ViewBindings.findChildViewById(rootView, id);
      if (videoUrlEditText == null) {
        break missingId;
      }

      id = R.id.video_url_type_button;
      Button videoUrlTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (videoUrlTypeButton == null) {
        break missingId;
      }

      // Reached only when all twenty-two child lookups have succeeded; the root cast is applied
      // here, after those checks.
      return new CreateVaultFragmentBinding((LinearLayout) rootView, accessSpinner, accessView,
          addContentView, contentEditText, editorTypeButton, fileIconImage, fileTitleTextView,
          fileTypeButton, fileView, futureTermSpinner, futureTermTextField, futureView,
          binding_headerView, nameTitleTextView, packageSpinner, progressView, submitButton,
          titleTextField, uploadIconImage, uploadTitleTextView, videoUrlEditText,
          videoUrlTypeButton);
    }
    // getResourceName turns the numeric id into its readable resource name, so the message ends in
    // something like id/access_view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
