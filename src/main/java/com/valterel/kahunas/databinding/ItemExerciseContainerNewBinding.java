/*
 * Turns the item_exercise_container_new layout into an object holding typed references to 24 of
 * its child views, so callers reach them as fields instead of repeated id lookups. Either inflate
 * overload builds the view tree and hands its root to bind. bind can also be called on its own
 * with a view already inflated from the same layout. It looks up every child in a fixed order,
 * stops at the first one that is absent and throws with that view's resource name, so a binding
 * object exists only when all 24 were found. The root must be a ConstraintLayout, and getRoot
 * returns it unchanged.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.blogc.android.views.ExpandableTextView;

import com.valterel.kahunas.R;

/**
 * Instances never change after construction: the constructor is private and every field is final,
 * so the only way to get one is through bind, called directly or through inflate.
 */
public final class ItemExerciseContainerNewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind supplies it by casting the view it was
   * given, so this is that same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is set once by the constructor, and because bind checks every lookup
   * for null first, none of them is null on a constructed binding.
   */
  @NonNull
  public final RecyclerView circuitCheckmarkRecyclerview;

  @NonNull
  public final ImageButton circuitMenuBtn;

  @NonNull
  public final LinearLayout circuitSetBottomContainer;

  @NonNull
  public final TextView circuitSetName;

  @NonNull
  public final ImageButton circuitSetNotesBtn;

  @NonNull
  public final LinearLayout circuitSetNotesContainer;

  /**
   * Declared as ExpandableTextView rather than TextView, so the view with this id must be of that
   * class; otherwise bind's typed assignment fails with ClassCastException.
   */
  @NonNull
  public final ExpandableTextView circuitSetNotesTextview;

  @NonNull
  public final LinearLayout circuitSetPropertiesContainer;

  @NonNull
  public final LinearLayout circuitSetRestContainer;

  @NonNull
  public final TextView circuitSetRestValue;

  @NonNull
  public final LinearLayout circuitSetRoundsContainer;

  @NonNull
  public final TextView circuitSetRoundsValue;

  @NonNull
  public final ConstraintLayout circuitSetTitle;

  @NonNull
  public final TextView circuitSetTitleTextview;

  @NonNull
  public final ConstraintLayout circuitSetTopContainer;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageButton containerDragHandle;

  @NonNull
  public final RecyclerView exerciseRecyclerview;

  @NonNull
  public final View othersSpacer;

  @NonNull
  public final TextView roundsTitle;

  @NonNull
  public final LinearLayout spacers;

  @NonNull
  public final View supersetCircuitSpacer;

  @NonNull
  public final ConstraintLayout supersetTitle;

  @NonNull
  public final TextView supersetTitleTextview;

  /**
   * Takes the root and then the 24 views in the same order bind passes them; reordering two
   * parameters of the same type, such as two TextViews or two LinearLayouts, would still compile
   * but put views in the wrong fields.
   */
  private ItemExerciseContainerNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView circuitCheckmarkRecyclerview, @NonNull ImageButton circuitMenuBtn,
      @NonNull LinearLayout circuitSetBottomContainer, @NonNull TextView circuitSetName,
      @NonNull ImageButton circuitSetNotesBtn, @NonNull LinearLayout circuitSetNotesContainer,
      @NonNull ExpandableTextView circuitSetNotesTextview,
      @NonNull LinearLayout circuitSetPropertiesContainer,
      @NonNull LinearLayout circuitSetRestContainer, @NonNull TextView circuitSetRestValue,
      @NonNull LinearLayout circuitSetRoundsContainer, @NonNull TextView circuitSetRoundsValue,
      @NonNull ConstraintLayout circuitSetTitle, @NonNull TextView circuitSetTitleTextview,
      @NonNull ConstraintLayout circuitSetTopContainer, @NonNull LinearLayout container,
      @NonNull ImageButton containerDragHandle, @NonNull RecyclerView exerciseRecyclerview,
      @NonNull View othersSpacer, @NonNull TextView roundsTitle, @NonNull LinearLayout spacers,
      @NonNull View supersetCircuitSpacer, @NonNull ConstraintLayout supersetTitle,
      @NonNull TextView supersetTitleTextview) {
    this.rootView = rootView;
    this.circuitCheckmarkRecyclerview = circuitCheckmarkRecyclerview;
    this.circuitMenuBtn = circuitMenuBtn;
    this.circuitSetBottomContainer = circuitSetBottomContainer;
    this.circuitSetName = circuitSetName;
    this.circuitSetNotesBtn = circuitSetNotesBtn;
    this.circuitSetNotesContainer = circuitSetNotesContainer;
    this.circuitSetNotesTextview = circuitSetNotesTextview;
    this.circuitSetPropertiesContainer = circuitSetPropertiesContainer;
    this.circuitSetRestContainer = circuitSetRestContainer;
    this.circuitSetRestValue = circuitSetRestValue;
    this.circuitSetRoundsContainer = circuitSetRoundsContainer;
    this.circuitSetRoundsValue = circuitSetRoundsValue;
    this.circuitSetTitle = circuitSetTitle;
    this.circuitSetTitleTextview = circuitSetTitleTextview;
    this.circuitSetTopContainer = circuitSetTopContainer;
    this.container = container;
    this.containerDragHandle = containerDragHandle;
    this.exerciseRecyclerview = exerciseRecyclerview;
    this.othersSpacer = othersSpacer;
    this.roundsTitle = roundsTitle;
    this.spacers = spacers;
    this.supersetCircuitSpacer = supersetCircuitSpacer;
    this.supersetTitle = supersetTitle;
    this.supersetTitleTextview = supersetTitleTextview;
  }

  /**
   * Returns the root typed as ConstraintLayout, narrower than the View the ViewBinding interface
   * promises, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExerciseContainerNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are ignored, because
    // LayoutInflater has no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExerciseContainerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the call returns the layout's own root rather than the
    // parent; a non-null parent is still used to build the root's layout params from its XML
    // attributes.
    View root = inflater.inflate(R.layout.item_exercise_container_new, parent, false);
    if (attachToParent) {
      // Attaching is a separate step, and passing true with a null parent throws
      // NullPointerException here even though parent is marked Nullable.
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is missing, the exception is thrown with
    // the root already added to the parent.
    return bind(root);
  }

  /**
   * Checks the 24 children in declaration order and builds the binding only if every one is found;
   * the first missing one ends the search, so when several are absent only the earliest in this
   * order is reported.
   */
  @NonNull
  public static ItemExerciseContainerNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // id is overwritten before each lookup, which lets the code after the block name the view that
    // failed; for example, if circuit_menu_btn and container are both absent, the break happens at
    // the second check and the message names circuit_menu_btn.
    missingId: {
      id = R.id.circuit_checkmark_recyclerview;
      // findChildViewById searches below rootView, not rootView itself, and returns null for every
      // id if rootView is not a ViewGroup, so such a view fails at this first check; a found view
      // of another class throws ClassCastException at this assignment instead of breaking out.
      RecyclerView circuitCheckmarkRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (circuitCheckmarkRecyclerview == null) {
        break missingId;
      }

      id = R.id.circuit_menu_btn;
      ImageButton circuitMenuBtn = ViewBindings.findChildViewById(rootView, id);
      if (circuitMenuBtn == null) {
        break missingId;
      }

      id = R.id.circuit_set_bottom_container;
      LinearLayout circuitSetBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (circuitSetBottomContainer == null) {
        break missingId;
      }

      id = R.id.circuit_set_name;
      TextView circuitSetName = ViewBindings.findChildViewById(rootView, id);
      if (circuitSetName == null) {
        break missingId;
      }

      id = R.id.circuit_set_notes_btn;
      ImageButton circuitSetNotesBtn = ViewBindings.findChildViewById(rootView, id);
      if (circuitSetNotesBtn == null) {
        break missingId;
      }

      id = R.id.circuit_set_notes_container;
      LinearLayout circuitSetNotesContainer = ViewBindings.findChildViewById(rootView, id);
      if (circuitSetNotesContainer == null) {
        break missingId;
      }

      id = R.id.circuit_set_notes_textview;
      ExpandableTextView circuitSetNotesTextview = ViewBindings.findChildViewById(rootView, id);
      if (circuitSetNotesTextview == null) {
        break missingId;
      }

      id = R.id.circuit_set_properties_container;
      LinearLayout circuitSetPropertiesContainer = ViewBindings.findChildViewById(rootView, id);
      if (circuitSetPropertiesContainer == null) {
        break missingId;
      }

      id = R.id.circuit_set_rest_container;
      LinearLayout circuitSetRestContainer = ViewBindings.findChildViewById(rootView, id);
      if (circuitSetRestContainer == null) {
        break missingId;
      }

      id = R.id.circuit_set_rest_value;
      TextView circuitSetRestValue = ViewBindings.findChildViewById(rootView, id);
      if (circuitSetRestValue == null) {
        break missingId;
      }

      id = R.id.circuit_set_rounds_container;
      LinearLayout circuitSetRoundsContainer = ViewBindings.findChildViewById(rootView, id);
      if (circuitSetRoundsContainer == null) {
        break missingId;
      }

      id = R.id.circuit_set_rounds_value;
      TextView circuitSetRoundsValue = ViewBindings.findChildViewById(rootView, id);
      if (circuitSetRoundsValue == null) {
        break missingId;
      }

      id = R.id.circuit_set_title;
      ConstraintLayout circuitSetTitle = ViewBindings.findChildViewById(rootView, id);
      if (circuitSetTitle == null) {
        break missingId;
      }

      id = R.id.circuit_set_title_textview;
      TextView circuitSetTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (circuitSetTitleTextview == null) {
        break missingId;
      }

      id = R.id.circuit_set_top_container;
      ConstraintLayout circuitSetTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (circuitSetTopContainer == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.container_drag_handle;
      ImageButton containerDragHandle = ViewBindings.findChildViewById(rootView, id);
      if (containerDragHandle == null) {
        break missingId;
      }

      id = R.id.exercise_recyclerview;
      RecyclerView exerciseRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (exerciseRecyclerview == null) {
        break missingId;
      }

      id = R.id.others_spacer;
      View othersSpacer = ViewBindings.findChildViewById(rootView, id);
      if (othersSpacer == null) {
        break missingId;
      }

      id = R.id.rounds_title;
      TextView roundsTitle = ViewBindings.findChildViewById(rootView, id);
      if (roundsTitle == null) {
        break missingId;
      }

      id = R.id.spacers;
      LinearLayout spacers = ViewBindings.findChildViewById(rootView, id);
      if (spacers == null) {
        break missingId;
      }

      id = R.id.superset_circuit_spacer;
      View supersetCircuitSpacer = ViewBindings.findChildViewById(rootView, id);
      if (supersetCircuitSpacer == null) {
        break missingId;
      }

      id = R.id.superset_title;
      ConstraintLayout supersetTitle = ViewBindings.findChildViewById(rootView, id);
      if (supersetTitle == null) {
        break missingId;
      }

      id = R.id.superset_title_textview;
      TextView supersetTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (supersetTitleTextview == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded; the cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new ItemExerciseContainerNewBinding((ConstraintLayout) rootView,
          circuitCheckmarkRecyclerview, circuitMenuBtn, circuitSetBottomContainer, circuitSetName,
          circuitSetNotesBtn, circuitSetNotesContainer, circuitSetNotesTextview,
          circuitSetPropertiesContainer, circuitSetRestContainer, circuitSetRestValue,
          circuitSetRoundsContainer, circuitSetRoundsValue, circuitSetTitle, circuitSetTitleTextview,
          circuitSetTopContainer, container, containerDragHandle, exerciseRecyclerview,
          othersSpacer, roundsTitle, spacers, supersetCircuitSpacer, supersetTitle,
          supersetTitleTextview);
    }
    // getResourceName turns the id left by the break into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
