/*
 * Keeps typed references to the views of the fragment_create_food layout, so callers do not have
 * to look them up by id again and again. inflate builds the view tree from that layout and hands
 * its root to bind. bind finds each required child by id and either returns an instance with every
 * reference filled in or throws, naming the first id it could not find. Every field is final and
 * set once by the private constructor, so an instance can only come from bind, called directly or
 * through inflate.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class FragmentCreateFoodBinding implements ViewBinding {
    /**
     * Root of the bound hierarchy. bind casts the view it is given to LinearLayout, so the
     * layout's top element must be a LinearLayout for binding to succeed.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * None of the public fields can be null. bind checks every lookup before calling the
     * constructor and throws instead of building a partly filled instance.
     */
    @NonNull
    public final Button addButton;

    @NonNull
    public final EditText amountInputText;

    @NonNull
    public final TextView amountUnitTextView;

    @NonNull
    public final EditText caloriesInputText;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final EditText carbsInputText;

    @NonNull
    public final EditText fatInputText;

    @NonNull
    public final LinearLayout macrosInputView;

    @NonNull
    public final ProgressBar progressView;

    @NonNull
    public final EditText proteinInputText;

    @NonNull
    public final Button saveEditButton;

    @NonNull
    public final EditText servingSizeInputText;

    @NonNull
    public final Spinner servingSpinner;

    @NonNull
    public final EditText titleInputText;

    @NonNull
    public final TextView titleTextView;

    /**
     * Private, so the only caller is bind, which has already null-checked every argument. The
     * arguments arrive in the same order in which bind looked them up.
     */
    private FragmentCreateFoodBinding(@NonNull LinearLayout rootView, @NonNull Button addButton, @NonNull EditText amountInputText, @NonNull TextView amountUnitTextView, @NonNull EditText caloriesInputText, @NonNull Button cancelButton, @NonNull EditText carbsInputText, @NonNull EditText fatInputText, @NonNull LinearLayout macrosInputView, @NonNull ProgressBar progressView, @NonNull EditText proteinInputText, @NonNull Button saveEditButton, @NonNull EditText servingSizeInputText, @NonNull Spinner servingSpinner, @NonNull EditText titleInputText, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.amountInputText = amountInputText;
        this.amountUnitTextView = amountUnitTextView;
        this.caloriesInputText = caloriesInputText;
        this.cancelButton = cancelButton;
        this.carbsInputText = carbsInputText;
        this.fatInputText = fatInputText;
        this.macrosInputView = macrosInputView;
        this.progressView = progressView;
        this.proteinInputText = proteinInputText;
        this.saveEditButton = saveEditButton;
        this.servingSizeInputText = servingSizeInputText;
        this.servingSpinner = servingSpinner;
        this.titleInputText = titleInputText;
        this.titleTextView = titleTextView;
    }

    /**
     * Returns the LinearLayout given to bind, a narrower type than the View the interface
     * declares. Callers can therefore use LinearLayout methods on it without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and attaches nothing. No container supplies layout params for the
     * root, and the caller must place getRoot() in a hierarchy itself.
     */
    @NonNull
    public static FragmentCreateFoodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater only so that it can build layout params for the root.
     * Attaching is always done here rather than by the inflater, because an inflater that attaches
     * returns the parent, and bind must receive the layout's own root. attachToParent true
     * requires a non-null parent, since addView is called on it.
     */
    @NonNull
    public static FragmentCreateFoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_create_food, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required view by id in a fixed order and stops at the first one that is
     * missing. On success the given view becomes the root, and the cast throws ClassCastException
     * if it is not a LinearLayout.
     */
    @NonNull
    public static FragmentCreateFoodBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // The labelled block ends in a return, so the code after it runs only when a break leaves
        // the block early. id is set before each lookup so that it still holds the failing view's
        // id after the break. For example, if add_button is found but amount_input_text is not,
        // control leaves with id equal to R.id.amount_input_text.
        missingId: {
            id = R.id.add_button;
            Button addButton = ViewBindings.findChildViewById(rootView, id);
            if (addButton == null) {
                break missingId;
            }

            id = R.id.amount_input_text;
            EditText amountInputText = ViewBindings.findChildViewById(rootView, id);
            if (amountInputText == null) {
                break missingId;
            }

            id = R.id.amount_unit_text_view;
            TextView amountUnitTextView = ViewBindings.findChildViewById(rootView, id);
            if (amountUnitTextView == null) {
                break missingId;
            }

            id = R.id.calories_input_text;
            EditText caloriesInputText = ViewBindings.findChildViewById(rootView, id);
            if (caloriesInputText == null) {
                break missingId;
            }

            id = R.id.cancel_button;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.carbs_input_text;
            EditText carbsInputText = ViewBindings.findChildViewById(rootView, id);
            if (carbsInputText == null) {
                break missingId;
            }

            id = R.id.fat_input_text;
            EditText fatInputText = ViewBindings.findChildViewById(rootView, id);
            if (fatInputText == null) {
                break missingId;
            }

            id = R.id.macros_input_view;
            LinearLayout macrosInputView = ViewBindings.findChildViewById(rootView, id);
            if (macrosInputView == null) {
                break missingId;
            }

            id = R.id.progress_view;
            ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.protein_input_text;
            EditText proteinInputText = ViewBindings.findChildViewById(rootView, id);
            if (proteinInputText == null) {
                break missingId;
            }

            id = R.id.save_edit_button;
            Button saveEditButton = ViewBindings.findChildViewById(rootView, id);
            if (saveEditButton == null) {
                break missingId;
            }

            id = R.id.serving_size_input_text;
            EditText servingSizeInputText = ViewBindings.findChildViewById(rootView, id);
            if (servingSizeInputText == null) {
                break missingId;
            }

            id = R.id.serving_spinner;
            Spinner servingSpinner = ViewBindings.findChildViewById(rootView, id);
            if (servingSpinner == null) {
                break missingId;
            }

            id = R.id.title_input_text;
            EditText titleInputText = ViewBindings.findChildViewById(rootView, id);
            if (titleInputText == null) {
                break missingId;
            }

            id = R.id.title_text_view;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups have returned a view.
            return new FragmentCreateFoodBinding((LinearLayout) rootView, addButton, amountInputText,
                    amountUnitTextView, caloriesInputText, cancelButton, carbsInputText, fatInputText,
                    macrosInputView, progressView, proteinInputText, saveEditButton, servingSizeInputText,
                    servingSpinner, titleInputText, titleTextView);
        }
        // getResourceName turns the numeric id into its "package:id/name" form. In the example
        // above, the message would end with the ":id/amount_input_text" entry, which names the
        // view as it appears in the layout file.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure is reported as a NullPointerException carrying that name, and no binding object
        // is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
