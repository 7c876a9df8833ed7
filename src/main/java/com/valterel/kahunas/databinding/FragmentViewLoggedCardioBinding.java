/*
 * Binds the views of the fragment_view_logged_cardio layout to typed, non-null fields so callers
 * can reach them without their own lookups. A caller either inflates the layout through one of the
 * inflate methods, which pass the new root on to bind, or hands an already inflated root straight
 * to bind. bind resolves 29 children by id in a fixed order and wraps the header view in its own
 * HeaderViewBinding. It takes the root itself as the list field. It builds the instance only when
 * every lookup succeeds, and otherwise throws naming the first id it could not find. Once built,
 * the object holds only these final references and keeps no other state.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

/**
 * Instances come only from bind, since the constructor is private, so every public field points at
 * a view inside the tree that getRoot returns.
 */
public final class FragmentViewLoggedCardioBinding implements ViewBinding {
  /**
   * The root of the inflated layout, reached through getRoot; the public list field holds this
   * same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView caloriesText;

  @NonNull
  public final LinearLayout caloriesView;

  /**
   * Held as a nested binding rather than a raw View, so callers reach the header's own views
   * through its fields.
   */
  @NonNull
  public final HeaderViewBinding headerView;

  @NonNull
  public final TextView hiitActiveHeartRateText;

  @NonNull
  public final TextView hiitActiveTimeMinText;

  @NonNull
  public final TextView hiitActiveTimeMinUnitText;

  @NonNull
  public final TextView hiitActiveTimeSecText;

  @NonNull
  public final TextView hiitActiveTimeSecUnitText;

  @NonNull
  public final TextView hiitRestHeartRateText;

  @NonNull
  public final TextView hiitRestTimeMinText;

  @NonNull
  public final TextView hiitRestTimeMinUnitText;

  @NonNull
  public final TextView hiitRestTimeSecText;

  @NonNull
  public final TextView hiitRestTimeSecUnitText;

  @NonNull
  public final TextView hiitRoundsText;

  @NonNull
  public final TextView hiitTotalTimeMinText;

  @NonNull
  public final TextView hiitTotalTimeMinUnitText;

  @NonNull
  public final TextView hiitTotalTimeSecText;

  @NonNull
  public final TextView hiitTotalTimeSecUnitText;

  @NonNull
  public final LinearLayout hiitView;

  @NonNull
  public final TextView lissHeartRateText;

  @NonNull
  public final LinearLayout lissHeartRateView;

  @NonNull
  public final TextView lissTimeText;

  @NonNull
  public final LinearLayout lissView;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of searching
   * for a child, so list and getRoot() return one view.
   */
  @NonNull
  public final LinearLayout list;

  @NonNull
  public final TextView notesTextView;

  @NonNull
  public final LinearLayout notesView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final LinearLayout timeView;

  @NonNull
  public final TextView typeTextView;

  private FragmentViewLoggedCardioBinding(@NonNull LinearLayout rootView,
      @NonNull TextView caloriesText, @NonNull LinearLayout caloriesView,
      @NonNull HeaderViewBinding headerView, @NonNull TextView hiitActiveHeartRateText,
      @NonNull TextView hiitActiveTimeMinText, @NonNull TextView hiitActiveTimeMinUnitText,
      @NonNull TextView hiitActiveTimeSecText, @NonNull TextView hiitActiveTimeSecUnitText,
      @NonNull TextView hiitRestHeartRateText, @NonNull TextView hiitRestTimeMinText,
      @NonNull TextView hiitRestTimeMinUnitText, @NonNull TextView hiitRestTimeSecText,
      @NonNull TextView hiitRestTimeSecUnitText, @NonNull TextView hiitRoundsText,
      @NonNull TextView hiitTotalTimeMinText, @NonNull TextView hiitTotalTimeMinUnitText,
      @NonNull TextView hiitTotalTimeSecText, @NonNull TextView hiitTotalTimeSecUnitText,
      @NonNull LinearLayout hiitView, @NonNull TextView lissHeartRateText,
      @NonNull LinearLayout lissHeartRateView, @NonNull TextView lissTimeText,
      @NonNull LinearLayout lissView, @NonNull LinearLayout list, @NonNull TextView notesTextView,
      @NonNull LinearLayout notesView, @NonNull ProgressBar progressBar,
      @NonNull TextView timeTextView, @NonNull LinearLayout timeView,
      @NonNull TextView typeTextView) {
    this.rootView = rootView;
    this.caloriesText = caloriesText;
    this.caloriesView = caloriesView;
    this.headerView = headerView;
    this.hiitActiveHeartRateText = hiitActiveHeartRateText;
    this.hiitActiveTimeMinText = hiitActiveTimeMinText;
    this.hiitActiveTimeMinUnitText = hiitActiveTimeMinUnitText;
    this.hiitActiveTimeSecText = hiitActiveTimeSecText;
    this.hiitActiveTimeSecUnitText = hiitActiveTimeSecUnitText;
    this.hiitRestHeartRateText = hiitRestHeartRateText;
    this.hiitRestTimeMinText = hiitRestTimeMinText;
    this.hiitRestTimeMinUnitText = hiitRestTimeMinUnitText;
    this.hiitRestTimeSecText = hiitRestTimeSecText;
    this.hiitRestTimeSecUnitText = hiitRestTimeSecUnitText;
    this.hiitRoundsText = hiitRoundsText;
    this.hiitTotalTimeMinText = hiitTotalTimeMinText;
    this.hiitTotalTimeMinUnitText = hiitTotalTimeMinUnitText;
    this.hiitTotalTimeSecText = hiitTotalTimeSecText;
    this.hiitTotalTimeSecUnitText = hiitTotalTimeSecUnitText;
    this.hiitView = hiitView;
    this.lissHeartRateText = lissHeartRateText;
    this.lissHeartRateView = lissHeartRateView;
    this.lissTimeText = lissTimeText;
    this.lissView = lissView;
    this.list = list;
    this.notesTextView = notesTextView;
    this.notesView = notesView;
    this.progressBar = progressBar;
    this.timeTextView = timeTextView;
    this.timeView = timeView;
    this.typeTextView = typeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root that bind received and cast, so callers place this view in a hierarchy
    // rather than any of the children.
    return rootView;
  }

  @NonNull
  public static FragmentViewLoggedCardioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent
    // until something later adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewLoggedCardioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is wanted, because with true inflate returns
    // the parent rather than the new root, and bind would then search and cast the wrong view.
    // Passing parent still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.fragment_view_logged_cardio, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly. The
    // root is added before bind runs, so if a view is missing the root is already attached when
    // bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewLoggedCardioBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The block's last statement returns, so the code after the block runs only through a break.
    // Lookups run in this order, so when several views are missing only the first one in this
    // sequence is reported, and reordering them changes which id appears in the message.
    missingId: {
      id = R.id.calories_text;
      // findChildViewById searches the views under rootView for the id and returns null when none
      // matches. The result's type comes from the variable, so a view of another class carrying
      // this id fails with a ClassCastException instead of a break.
      TextView caloriesText = ViewBindings.findChildViewById(rootView, id);
      if (caloriesText == null) {
        break missingId;
      }

      id = R.id.calories_view;
      LinearLayout caloriesView = ViewBindings.findChildViewById(rootView, id);
      if (caloriesView == null) {
        break missingId;
      }

      id = R.id.header_view;
      // The header is fetched as a plain View, with no type check here, because only
      // HeaderViewBinding.bind needs it.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // The nested binding is built as soon as the header is found, before the remaining lookups,
      // and it is stored in place of the raw header view.
      HeaderViewBinding binding_headerView = HeaderViewBinding.bind(headerView);

      id = R.id.hiit_active_heart_rate_text;
      TextView hiitActiveHeartRateText = ViewBindings.findChildViewById(rootView, id);
      if (hiitActiveHeartRateText == null) {
        break missingId;
      }

      id = R.id.hiit_active_time_min_text;
      TextView hiitActiveTimeMinText = ViewBindings.findChildViewById(rootView, id);
      if (hiitActiveTimeMinText == null) {
        break missingId;
      }

      id = R.id.hiit_active_time_min_unit_text;
      TextView hiitActiveTimeMinUnitText = ViewBindings.findChildViewById(rootView, id);
      if (hiitActiveTimeMinUnitText == null) {
        break missingId;
      }

      id = R.id.hiit_active_time_sec_text;
      TextView hiitActiveTimeSecText = ViewBindings.findChildViewById(rootView, id);
      if (hiitActiveTimeSecText == null) {
        break missingId;
      }

      id = R.id.hiit_active_time_sec_unit_text;
      TextView hiitActiveTimeSecUnitText = ViewBindings.findChildViewById(rootView, id);
      if (hiitActiveTimeSecUnitText == null) {
        break missingId;
      }

      id = R.id.hiit_rest_heart_rate_text;
      TextView hiitRestHeartRateText = ViewBindings.findChildViewById(rootView, id);
      if (hiitRestHeartRateText == null) {
        break missingId;
      }

      id = R.id.hiit_rest_time_min_text;
      TextView hiitRestTimeMinText = ViewBindings.findChildViewById(rootView, id);
      if (hiitRestTimeMinText == null) {
        break missingId;
      }

      id = R.id.hiit_rest_time_min_unit_text;
      TextView hiitRestTimeMinUnitText = ViewBindings.findChildViewById(rootView, id);
      if (hiitRestTimeMinUnitText == null) {
        break missingId;
      }

      id = R.id.hiit_rest_time_sec_text;
      TextView hiitRestTimeSecText = ViewBindings.findChildViewById(rootView, id);
      if (hiitRestTimeSecText == null) {
        break missingId;
      }

      id = R.id.hiit_rest_time_sec_unit_text;
      TextView hiitRestTimeSecUnitText = ViewBindings.findChildViewById(rootView, id);
      if (hiitRestTimeSecUnitText == null) {
        break missingId;
      }

      id = R.id.hiit_rounds_text;
      TextView hiitRoundsText = ViewBindings.findChildViewById(rootView, id);
      if (hiitRoundsText == null) {
        break missingId;
      }

      id = R.id.hiit_total_time_min_text;
      TextView hiitTotalTimeMinText = ViewBindings.findChildViewById(rootView, id);
      if (hiitTotalTimeMinText == null) {
        break missingId;
      }

      id = R.id.hiit_total_time_min_unit_text;
      TextView hiitTotalTimeMinUnitText = ViewBindings.findChildViewById(rootView, id);
      if (hiitTotalTimeMinUnitText == null) {
        break missingId;
      }

      id = R.id.hiit_total_time_sec_text;
      TextView hiitTotalTimeSecText = ViewBindings.findChildViewById(rootView, id);
      if (hiitTotalTimeSecText == null) {
        break missingId;
      }

      id = R.id.hiit_total_time_sec_unit_text;
      TextView hiitTotalTimeSecUnitText = ViewBindings.findChildViewById(rootView, id);
      if (hiitTotalTimeSecUnitText == null) {
        break missingId;
      }

      id = R.id.hiit_view;
      LinearLayout hiitView = ViewBindings.findChildViewById(rootView, id);
      if (hiitView == null) {
        break missingId;
      }

      id = R.id.liss_heart_rate_text;
      TextView lissHeartRateText = ViewBindings.findChildViewById(rootView, id);
      if (lissHeartRateText == null) {
        break missingId;
      }

      id = R.id.liss_heart_rate_view;
      LinearLayout lissHeartRateView = ViewBindings.findChildViewById(rootView, id);
      if (lissHeartRateView == null) {
        break missingId;
      }

      id = R.id.liss_time_text;
      TextView lissTimeText = ViewBindings.findChildViewById(rootView, id);
      if (lissTimeText == null) {
        break missingId;
      }

      id = R.id.liss_view;
      LinearLayout lissView = ViewBindings.findChildViewById(rootView, id);
      if (lissView == null) {
        break missingId;
      }

      // No lookup is needed because the list is the root itself, so this step can never break; the
      // cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout list = (LinearLayout) rootView;

      id = R.id.notes_text_view;
      TextView notesTextView = ViewBindings.findChildViewById(rootView, id);
      if (notesTextView == null) {
        break missingId;
      }

      id = R.id.notes_view;
      LinearLayout notesView = ViewBindings.findChildViewById(rootView, id);
      if (notesView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.time_text_view;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.time_view;
      LinearLayout timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.type_text_view;
      TextView typeTextView = ViewBindings.findChildViewById(rootView, id);
      if (typeTextView == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many of them share the
      // TextView type, so a swap would still compile but would bind the wrong views, for example
      // the minute text swapped with its unit text.
      return new FragmentViewLoggedCardioBinding((LinearLayout) rootView, caloriesText, caloriesView,
          binding_headerView, hiitActiveHeartRateText, hiitActiveTimeMinText,
          hiitActiveTimeMinUnitText, hiitActiveTimeSecText, hiitActiveTimeSecUnitText,
          hiitRestHeartRateText, hiitRestTimeMinText, hiitRestTimeMinUnitText, hiitRestTimeSecText,
          hiitRestTimeSecUnitText, hiitRoundsText, hiitTotalTimeMinText, hiitTotalTimeMinUnitText,
          hiitTotalTimeSecText, hiitTotalTimeSecUnitText, hiitView, lissHeartRateText,
          lissHeartRateView, lissTimeText, lissView, list, notesTextView, notesView, progressBar,
          timeTextView, timeView, typeTextView);
    }
    // After a break, id holds the failing resource id. getResourceName turns it into the
    // package:id/entry form, so a missing calories_text gives a message that ends in
    // id/calories_text.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly bound object, because a return happens
    // only when all lookups have passed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
