/*
 * Wraps the circuit screen layout so callers reach its ten named child views through final fields
 * instead of looking them up each time. Either inflate overload inflates the layout and passes the
 * root to bind, or a caller runs bind on a root that is already inflated. bind looks up each
 * required child in a fixed order and builds the instance only if every lookup succeeds. The first
 * id that cannot be found stops the search and is reported in an exception.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.blogc.android.views.ExpandableTextView;

import com.valterel.kahunas.R;

public final class FragmentViewCircuitBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot; bind casts the given view to
   * LinearLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout circuitInstrcutionsContainer;

  @NonNull
  public final ExpandableTextView circuitInstructionsTextview;

  @NonNull
  public final TextView circuitRestTextview;

  @NonNull
  public final TextView circuitRoundsTextview;

  @NonNull
  public final TextView circuitTitle;

  @NonNull
  public final RecyclerView exercisesRecyclerview;

  /**
   * Holds the binding of an included layout rather than a plain view, so the header's children are
   * reached as fields of this object.
   */
  @NonNull
  public final HeaderViewTitleCircuitBinding headerView;

  @NonNull
  public final ImageButton notesBtn;

  @NonNull
  public final RecyclerView tagsRecyclerview;

  @NonNull
  public final LinearLayout tagsRecyclerviewContainer;

  /**
   * Private so that instances come only from bind, which has already rejected every null lookup
   * before calling it.
   */
  private FragmentViewCircuitBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout circuitInstrcutionsContainer,
      @NonNull ExpandableTextView circuitInstructionsTextview,
      @NonNull TextView circuitRestTextview, @NonNull TextView circuitRoundsTextview,
      @NonNull TextView circuitTitle, @NonNull RecyclerView exercisesRecyclerview,
      @NonNull HeaderViewTitleCircuitBinding headerView, @NonNull ImageButton notesBtn,
      @NonNull RecyclerView tagsRecyclerview, @NonNull LinearLayout tagsRecyclerviewContainer) {
    this.rootView = rootView;
    this.circuitInstrcutionsContainer = circuitInstrcutionsContainer;
    this.circuitInstructionsTextview = circuitInstructionsTextview;
    this.circuitRestTextview = circuitRestTextview;
    this.circuitRoundsTextview = circuitRoundsTextview;
    this.circuitTitle = circuitTitle;
    this.exercisesRecyclerview = exercisesRecyclerview;
    this.headerView = headerView;
    this.notesBtn = notesBtn;
    this.tagsRecyclerview = tagsRecyclerview;
    this.tagsRecyclerviewContainer = tagsRecyclerviewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewCircuitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the inflater has no container to build layout
    // params for the root from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewCircuitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it; adding
    // to the parent is left to the explicit addView below, which runs only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_view_circuit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewCircuitBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that was
    // not found; falling through to the return inside means every view was present.
    missingId: {
      // The container's id is spelled as in the layout, so this name has to keep matching it.
      id = R.id.circuit_instrcutions_container;
      LinearLayout circuitInstrcutionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (circuitInstrcutionsContainer == null) {
        break missingId;
      }

      id = R.id.circuit_instructions_textview;
      ExpandableTextView circuitInstructionsTextview = ViewBindings.findChildViewById(rootView, id);
      if (circuitInstructionsTextview == null) {
        break missingId;
      }

      id = R.id.circuit_rest_textview;
      TextView circuitRestTextview = ViewBindings.findChildViewById(rootView, id);
      if (circuitRestTextview == null) {
        break missingId;
      }

      id = R.id.circuit_rounds_textview;
      TextView circuitRoundsTextview = ViewBindings.findChildViewById(rootView, id);
      if (circuitRoundsTextview == null) {
        break missingId;
      }

      id = R.id.circuit_title;
      TextView circuitTitle = ViewBindings.findChildViewById(rootView, id);
      if (circuitTitle == null) {
        break missingId;
      }

      id = R.id.exercises_recyclerview;
      RecyclerView exercisesRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (exercisesRecyclerview == null) {
        break missingId;
      }

      id = R.id.header_view;
      // Fetched as a plain View because it is the root of an included layout; it goes to the
      // header binding's own bind only after the null check passes.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      HeaderViewTitleCircuitBinding binding_headerView = HeaderViewTitleCircuitBinding.bind(headerView);

      id = R.id.notes_btn;
      ImageButton notesBtn = ViewBindings.findChildViewById(rootView, id);
      if (notesBtn == null) {
        break missingId;
      }

      id = R.id.tags_recyclerview;
      RecyclerView tagsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (tagsRecyclerview == null) {
        break missingId;
      }

      id = R.id.tags_recyclerview_container;
      LinearLayout tagsRecyclerviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagsRecyclerviewContainer == null) {
        break missingId;
      }

      // Both the cast of the root and the constructor run only after all ten lookups have
      // succeeded.
      return new FragmentViewCircuitBinding((LinearLayout) rootView, circuitInstrcutionsContainer,
          circuitInstructionsTextview, circuitRestTextview, circuitRoundsTextview, circuitTitle,
          exercisesRecyclerview, binding_headerView, notesBtn, tagsRecyclerview,
          tagsRecyclerviewContainer);
    }
    // Example: if the first four lookups succeed but circuit_title is absent, id still holds
    // R.id.circuit_title, and getResourceName gives a string of the form package:id/circuit_title,
    // which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
