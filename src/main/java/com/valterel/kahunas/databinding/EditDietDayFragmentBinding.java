/*
 * Gives typed access to the views of the edit_diet_day_fragment layout, whose root is a
 * NestedScrollView. Both inflate overloads pass the inflated root to bind. bind looks up nine
 * views by ID, wraps the one with ID view_diet_macros_layout in its own ViewDietMacrosBinding, and
 * throws on the first ID it cannot find. After construction an instance only holds final
 * references.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class EditDietDayFragmentBinding implements ViewBinding {
  /**
   * bind casts its argument to NestedScrollView, so the layout's top-level element must be of that
   * type for bind to succeed.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button addItemButton;

  @NonNull
  public final Button deleteDayButton;

  @NonNull
  public final Button editMacrosButton;

  @NonNull
  public final LinearLayout macrosView;

  /**
   * Only located here: this binding sets no adapter or layout manager, so the caller must supply
   * both before the list can show rows.
   */
  @NonNull
  public final RecyclerView mealsRecycler;

  @NonNull
  public final LinearLayout mealsView;

  @NonNull
  public final EditText notesInputText;

  @NonNull
  public final EditText titleInputText;

  /**
   * Holds a nested binding rather than a View, so the macros layout's own children are reached
   * through it.
   */
  @NonNull
  public final ViewDietMacrosBinding viewDietMacrosLayout;

  /**
   * Argument order must match the call in bind. The three Buttons, the two LinearLayouts and the
   * two EditTexts each share a type, so a swap would still compile.
   */
  private EditDietDayFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull Button addItemButton, @NonNull Button deleteDayButton,
      @NonNull Button editMacrosButton, @NonNull LinearLayout macrosView,
      @NonNull RecyclerView mealsRecycler, @NonNull LinearLayout mealsView,
      @NonNull EditText notesInputText, @NonNull EditText titleInputText,
      @NonNull ViewDietMacrosBinding viewDietMacrosLayout) {
    this.rootView = rootView;
    this.addItemButton = addItemButton;
    this.deleteDayButton = deleteDayButton;
    this.editMacrosButton = editMacrosButton;
    this.macrosView = macrosView;
    this.mealsRecycler = mealsRecycler;
    this.mealsView = mealsView;
    this.notesInputText = notesInputText;
    this.titleInputText = titleInputText;
    this.viewDietMacrosLayout = viewDietMacrosLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EditDietDayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditDietDayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this layout's NestedScrollView root.
    // Attaching happens below only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.edit_diet_day_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditDietDayFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_item_button;
      Button addItemButton = ViewBindings.findChildViewById(rootView, id);
      if (addItemButton == null) {
        break missingId;
      }

      id = R.id.delete_day_button;
      Button deleteDayButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteDayButton == null) {
        break missingId;
      }

      id = R.id.edit_macros_button;
      Button editMacrosButton = ViewBindings.findChildViewById(rootView, id);
      if (editMacrosButton == null) {
        break missingId;
      }

      id = R.id.macros_view;
      LinearLayout macrosView = ViewBindings.findChildViewById(rootView, id);
      if (macrosView == null) {
        break missingId;
      }

      id = R.id.meals_recycler;
      RecyclerView mealsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mealsRecycler == null) {
        break missingId;
      }

      id = R.id.meals_view;
      LinearLayout mealsView = ViewBindings.findChildViewById(rootView, id);
      if (mealsView == null) {
        break missingId;
      }

      id = R.id.notes_input_text;
      EditText notesInputText = ViewBindings.findChildViewById(rootView, id);
      if (notesInputText == null) {
        break missingId;
      }

      id = R.id.title_input_text;
      EditText titleInputText = ViewBindings.findChildViewById(rootView, id);
      if (titleInputText == null) {
        break missingId;
      }

      id = R.id.view_diet_macros_layout;
      // Looked up as a plain View and wrapped right away. If the wrap fails, no binding is built
      // for the fragment.
      View viewDietMacrosLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewDietMacrosLayout == null) {
        break missingId;
      }
      ViewDietMacrosBinding binding_viewDietMacrosLayout = ViewDietMacrosBinding.bind(viewDietMacrosLayout);

      // Reached only after all nine lookups succeed. The cast then fails with ClassCastException
      // if the root is not a NestedScrollView.
      return new EditDietDayFragmentBinding((NestedScrollView) rootView, addItemButton,
          deleteDayButton, editMacrosButton, macrosView, mealsRecycler, mealsView, notesInputText,
          titleInputText, binding_viewDietMacrosLayout);
    }
    // Example: if notes_input_text is missing, the six lookups before it succeed, id keeps
    // R.id.notes_input_text, and the exception message carries that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
