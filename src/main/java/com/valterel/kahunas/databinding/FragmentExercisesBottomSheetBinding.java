/*
 * Binds the fragment_exercises_bottom_sheet layout, which is made of two nested bindings: a header
 * bound by HeaderViewBottomsheetBinding and a full exercises screen bound by
 * FragmentExercisesBinding. bind finds each part by id and hands it to that part's own bind. As a
 * result, the fourteen checks of FragmentExercisesBinding also run here, and its missing-id error
 * comes from that inner call.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

@SuppressWarnings("UnusedDeclaration")
public final class FragmentExercisesBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderViewBottomsheetBinding headerViewBottom;

  /**
   * Gives access to every exercises-screen view, for example
   * includeFragmentExercises.searchEditText.
   */
  @NonNull
  public final FragmentExercisesBinding includeFragmentExercises;

  private FragmentExercisesBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderViewBottomsheetBinding headerViewBottom,
      @NonNull FragmentExercisesBinding includeFragmentExercises) {
    this.rootView = rootView;
    this.headerViewBottom = headerViewBottom;
    this.includeFragmentExercises = includeFragmentExercises;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExercisesBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExercisesBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_exercises_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExercisesBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.header_view_bottom;
      View headerViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (headerViewBottom == null) {
        break missingId;
      }
      HeaderViewBottomsheetBinding binding_headerViewBottom = HeaderViewBottomsheetBinding.bind(headerViewBottom);

      id = R.id.include_fragment_exercises;
      View includeFragmentExercises = ViewBindings.findChildViewById(rootView, id);
      if (includeFragmentExercises == null) {
        break missingId;
      }
      // FragmentExercisesBinding.bind searches under this view and casts it to ConstraintLayout,
      // so include_fragment_exercises must be the root of that layout. A view missing inside it
      // throws from there, naming the inner id rather than either of this method's two.
      FragmentExercisesBinding binding_includeFragmentExercises = FragmentExercisesBinding.bind(includeFragmentExercises);

      // Only the root is cast here, since each of the two parts was already typed by its own bind
      // call.
      return new FragmentExercisesBottomSheetBinding((LinearLayout) rootView,
          binding_headerViewBottom, binding_includeFragmentExercises);
    }
    // id holds whichever of the two lookups broke out, so the message names header_view_bottom or
    // include_fragment_exercises.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
