/*
 * Binds the item_view_habit_week layout: a LinearLayout root holding an ImageView and a TextView
 * for each of the seven weekdays, an average pair and a question TextView, seventeen children in
 * all. inflate builds the tree detached, and bind looks every child up by id. Only when all
 * seventeen are present does bind pass them, with the root, to the private constructor, so every
 * public field is non-null. Any absent child stops the whole binding with a NullPointerException
 * that names the first missing id.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class ItemViewHabitWeekBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each weekday, and the average, has a paired icon and text view. The fields are listed
   * alphabetically by name, not in weekday order.
   */
  @NonNull
  public final ImageView avgIcon;

  @NonNull
  public final TextView avgTextView;

  @NonNull
  public final ImageView fridayIcon;

  @NonNull
  public final TextView fridayTextView;

  @NonNull
  public final ImageView mondayIcon;

  @NonNull
  public final TextView mondayTextView;

  @NonNull
  public final TextView questionTextView;

  @NonNull
  public final ImageView saturdayIcon;

  @NonNull
  public final TextView saturdayTextView;

  @NonNull
  public final ImageView sundayIcon;

  @NonNull
  public final TextView sundayTextView;

  @NonNull
  public final ImageView thursdayIcon;

  @NonNull
  public final TextView thursdayTextView;

  @NonNull
  public final ImageView tuesdayIcon;

  @NonNull
  public final TextView tuesdayTextView;

  @NonNull
  public final ImageView wednesdayIcon;

  @NonNull
  public final TextView wednesdayTextView;

  /**
   * The eighteen parameters follow the same alphabetical order as the fields and as the lookups in
   * bind. Several neighbours share a type, so a swapped pair would still compile and mix up views;
   * the call in bind must keep this order.
   */
  private ItemViewHabitWeekBinding(@NonNull LinearLayout rootView, @NonNull ImageView avgIcon,
      @NonNull TextView avgTextView, @NonNull ImageView fridayIcon,
      @NonNull TextView fridayTextView, @NonNull ImageView mondayIcon,
      @NonNull TextView mondayTextView, @NonNull TextView questionTextView,
      @NonNull ImageView saturdayIcon, @NonNull TextView saturdayTextView,
      @NonNull ImageView sundayIcon, @NonNull TextView sundayTextView,
      @NonNull ImageView thursdayIcon, @NonNull TextView thursdayTextView,
      @NonNull ImageView tuesdayIcon, @NonNull TextView tuesdayTextView,
      @NonNull ImageView wednesdayIcon, @NonNull TextView wednesdayTextView) {
    this.rootView = rootView;
    this.avgIcon = avgIcon;
    this.avgTextView = avgTextView;
    this.fridayIcon = fridayIcon;
    this.fridayTextView = fridayTextView;
    this.mondayIcon = mondayIcon;
    this.mondayTextView = mondayTextView;
    this.questionTextView = questionTextView;
    this.saturdayIcon = saturdayIcon;
    this.saturdayTextView = saturdayTextView;
    this.sundayIcon = sundayIcon;
    this.sundayTextView = sundayTextView;
    this.thursdayIcon = thursdayIcon;
    this.thursdayTextView = thursdayTextView;
    this.tuesdayIcon = tuesdayIcon;
    this.tuesdayTextView = tuesdayTextView;
    this.wednesdayIcon = wednesdayIcon;
    this.wednesdayTextView = wednesdayTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewHabitWeekBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters for the root, so
    // the root's layout_ attributes are not applied. The three-argument form with a parent keeps
    // them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewHabitWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind always receives the layout root. attachToParent true needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_view_habit_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewHabitWeekBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run alphabetically by id, not Monday to Sunday, and this decides which id is
    // reported when several are missing. With both monday_icon and friday_icon absent, the break
    // fires at friday_icon, because the friday_ lookups come before the monday_ ones.
    missingId: {
      id = R.id.avg_icon;
      ImageView avgIcon = ViewBindings.findChildViewById(rootView, id);
      if (avgIcon == null) {
        break missingId;
      }

      id = R.id.avg_text_view;
      TextView avgTextView = ViewBindings.findChildViewById(rootView, id);
      if (avgTextView == null) {
        break missingId;
      }

      id = R.id.friday_icon;
      ImageView fridayIcon = ViewBindings.findChildViewById(rootView, id);
      if (fridayIcon == null) {
        break missingId;
      }

      id = R.id.friday_text_view;
      TextView fridayTextView = ViewBindings.findChildViewById(rootView, id);
      if (fridayTextView == null) {
        break missingId;
      }

      id = R.id.monday_icon;
      ImageView mondayIcon = ViewBindings.findChildViewById(rootView, id);
      if (mondayIcon == null) {
        break missingId;
      }

      id = R.id.monday_text_view;
      TextView mondayTextView = ViewBindings.findChildViewById(rootView, id);
      if (mondayTextView == null) {
        break missingId;
      }

      // question_text_view sits between the Monday and Saturday lookups only because of the
      // alphabetical order; it has no icon partner.
      id = R.id.question_text_view;
      TextView questionTextView = ViewBindings.findChildViewById(rootView, id);
      if (questionTextView == null) {
        break missingId;
      }

      id = R.id.saturday_icon;
      ImageView saturdayIcon = ViewBindings.findChildViewById(rootView, id);
      if (saturdayIcon == null) {
        break missingId;
      }

      id = R.id.saturday_text_view;
      TextView saturdayTextView = ViewBindings.findChildViewById(rootView, id);
      if (saturdayTextView == null) {
        break missingId;
      }

      id = R.id.sunday_icon;
      ImageView sundayIcon = ViewBindings.findChildViewById(rootView, id);
      if (sundayIcon == null) {
        break missingId;
      }

      id = R.id.sunday_text_view;
      TextView sundayTextView = ViewBindings.findChildViewById(rootView, id);
      if (sundayTextView == null) {
        break missingId;
      }

      id = R.id.thursday_icon;
      ImageView thursdayIcon = ViewBindings.findChildViewById(rootView, id);
      if (thursdayIcon == null) {
        break missingId;
      }

      id = R.id.thursday_text_view;
      TextView thursdayTextView = ViewBindings.findChildViewById(rootView, id);
      if (thursdayTextView == null) {
        break missingId;
      }

      id = R.id.tuesday_icon;
      ImageView tuesdayIcon = ViewBindings.findChildViewById(rootView, id);
      if (tuesdayIcon == null) {
        break missingId;
      }

      id = R.id.tuesday_text_view;
      TextView tuesdayTextView = ViewBindings.findChildViewById(rootView, id);
      if (tuesdayTextView == null) {
        break missingId;
      }

      id = R.id.wednesday_icon;
      ImageView wednesdayIcon = ViewBindings.findChildViewById(rootView, id);
      if (wednesdayIcon == null) {
        break missingId;
      }

      id = R.id.wednesday_text_view;
      TextView wednesdayTextView = ViewBindings.findChildViewById(rootView, id);
      if (wednesdayTextView == null) {
        break missingId;
      }

      // The arguments are passed in the constructor's parameter order. The cast throws
      // ClassCastException for a root that is not a LinearLayout.
      return new ItemViewHabitWeekBinding((LinearLayout) rootView, avgIcon, avgTextView, fridayIcon,
          fridayTextView, mondayIcon, mondayTextView, questionTextView, saturdayIcon,
          saturdayTextView, sundayIcon, sundayTextView, thursdayIcon, thursdayTextView, tuesdayIcon,
          tuesdayTextView, wednesdayIcon, wednesdayTextView);
    }
    // This line is reached only through a break, so id holds a lookup that returned null.
    // getResourceName turns it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
