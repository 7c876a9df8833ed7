/*
 * Keeps typed references to the views of the fragment_create_new_exercise layout, for the
 * exercise-creation screen. inflate builds the view tree from that layout and passes its root to
 * bind. bind finds each required child by id and wraps the six included sections (distance, kcal,
 * reps, sets-reps, time and the header) in their own binding classes by calling each class's bind.
 * It then either builds the instance or throws, naming the first top-level id it could not find.
 * All fields are final and set once by the private constructor, so bind, called directly or
 * through inflate, is the only way to get an instance.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentCreateNewExerciseBinding implements ViewBinding {
    /**
     * Root of the bound hierarchy. bind casts the view it is given to LinearLayout, so the
     * layout's top element must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * None of the public fields can be null. bind checks all twenty-five lookups before calling
     * the constructor, so code using an instance does not need null checks on them.
     */
    @NonNull
    public final MaterialButton ceAddAnotherBodypartBtn;

    @NonNull
    public final Button ceAddExerciseBtn;

    @NonNull
    public final LinearLayout ceBodyPartsContainer;

    @NonNull
    public final RecyclerView ceBodyPartsRecyclerview;

    /**
     * Holds the binding object for an included section rather than a view. The section's own
     * widgets are reached through that object's fields. ceKcalField, ceRepsField, ceSetsRepsField,
     * ceTimeField and headerView follow the same pattern.
     */
    @NonNull
    public final CreateExerciseTypeDistanceBinding ceDistanceField;

    @NonNull
    public final EditText ceExerciseNameEditText;

    @NonNull
    public final Spinner ceExerciseTypeSpinner;

    @NonNull
    public final ImageButton ceExerciseTypeSpinnerArrowBtn;

    @NonNull
    public final CreateExerciseTypeKcalBinding ceKcalField;

    @NonNull
    public final EditText ceNotesEdittext;

    @NonNull
    public final CreateExerciseTypeRepsBinding ceRepsField;

    @NonNull
    public final CreateExerciseTypeSetsRepsBinding ceSetsRepsField;

    @NonNull
    public final MultiAutoCompleteTextView ceTagsEdittext;

    @NonNull
    public final CreateExerciseTypeTimeBinding ceTimeField;

    @NonNull
    public final LinearLayout ceUploadPhotoBtn;

    @NonNull
    public final TextView ceUploadPhotoBtnTitle;

    @NonNull
    public final LinearLayout ceUploadVideoBtn;

    @NonNull
    public final TextView ceUploadVideoBtnTitle;

    @NonNull
    public final HeaderViewBottomsheetBinding headerView;

    @NonNull
    public final ImageButton uploadPhotoDeleteBtn;

    @NonNull
    public final ImageView uploadPhotoThumbnail;

    @NonNull
    public final ConstraintLayout uploadPhotoThumbnailContainer;

    @NonNull
    public final ImageButton uploadVideoDeleteBtn;

    @NonNull
    public final ImageView uploadVideoThumbnail;

    @NonNull
    public final ConstraintLayout uploadVideoThumbnailContainer;

    /**
     * Private, so only bind calls it, after every argument has been checked. The six binding-typed
     * arguments are the nested objects bind created, not the raw views it found.
     */
    private FragmentCreateNewExerciseBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton ceAddAnotherBodypartBtn, @NonNull Button ceAddExerciseBtn,
            @NonNull LinearLayout ceBodyPartsContainer, @NonNull RecyclerView ceBodyPartsRecyclerview,
            @NonNull CreateExerciseTypeDistanceBinding ceDistanceField,
            @NonNull EditText ceExerciseNameEditText, @NonNull Spinner ceExerciseTypeSpinner,
            @NonNull ImageButton ceExerciseTypeSpinnerArrowBtn,
            @NonNull CreateExerciseTypeKcalBinding ceKcalField, @NonNull EditText ceNotesEdittext,
            @NonNull CreateExerciseTypeRepsBinding ceRepsField,
            @NonNull CreateExerciseTypeSetsRepsBinding ceSetsRepsField,
            @NonNull MultiAutoCompleteTextView ceTagsEdittext,
            @NonNull CreateExerciseTypeTimeBinding ceTimeField,
            @NonNull LinearLayout ceUploadPhotoBtn, @NonNull TextView ceUploadPhotoBtnTitle,
            @NonNull LinearLayout ceUploadVideoBtn, @NonNull TextView ceUploadVideoBtnTitle,
            @NonNull HeaderViewBottomsheetBinding headerView,
            @NonNull ImageButton uploadPhotoDeleteBtn, @NonNull ImageView uploadPhotoThumbnail,
            @NonNull ConstraintLayout uploadPhotoThumbnailContainer,
            @NonNull ImageButton uploadVideoDeleteBtn, @NonNull ImageView uploadVideoThumbnail,
            @NonNull ConstraintLayout uploadVideoThumbnailContainer) {
        this.rootView = rootView;
        this.ceAddAnotherBodypartBtn = ceAddAnotherBodypartBtn;
        this.ceAddExerciseBtn = ceAddExerciseBtn;
        this.ceBodyPartsContainer = ceBodyPartsContainer;
        this.ceBodyPartsRecyclerview = ceBodyPartsRecyclerview;
        this.ceDistanceField = ceDistanceField;
        this.ceExerciseNameEditText = ceExerciseNameEditText;
        this.ceExerciseTypeSpinner = ceExerciseTypeSpinner;
        this.ceExerciseTypeSpinnerArrowBtn = ceExerciseTypeSpinnerArrowBtn;
        this.ceKcalField = ceKcalField;
        this.ceNotesEdittext = ceNotesEdittext;
        this.ceRepsField = ceRepsField;
        this.ceSetsRepsField = ceSetsRepsField;
        this.ceTagsEdittext = ceTagsEdittext;
        this.ceTimeField = ceTimeField;
        this.ceUploadPhotoBtn = ceUploadPhotoBtn;
        this.ceUploadPhotoBtnTitle = ceUploadPhotoBtnTitle;
        this.ceUploadVideoBtn = ceUploadVideoBtn;
        this.ceUploadVideoBtnTitle = ceUploadVideoBtnTitle;
        this.headerView = headerView;
        this.uploadPhotoDeleteBtn = uploadPhotoDeleteBtn;
        this.uploadPhotoThumbnail = uploadPhotoThumbnail;
        this.uploadPhotoThumbnailContainer = uploadPhotoThumbnailContainer;
        this.uploadVideoDeleteBtn = uploadVideoDeleteBtn;
        this.uploadVideoThumbnail = uploadVideoThumbnail;
        this.uploadVideoThumbnailContainer = uploadVideoThumbnailContainer;
    }

    /**
     * Returns the LinearLayout given to bind, a narrower type than the View the interface
     * declares, so callers can use LinearLayout methods on it without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and attaches nothing. The root gets no layout params from a
     * container, and the caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static FragmentCreateNewExerciseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater only so that layout params can be made for the root.
     * Attaching is always done here, because an inflater that attaches returns the parent, and
     * bind needs the layout's own root. attachToParent true requires a non-null parent, since
     * addView is called on it.
     */
    @NonNull
    public static FragmentCreateNewExerciseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_create_new_exercise, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the top-level views in a fixed order and stops at the first missing one, so the order
     * decides which id is reported when several are absent. Each included section is bound as soon
     * as it is found, so that section's own lookups run before later top-level ids are checked. On
     * success the cast to LinearLayout throws ClassCastException if the given view has another
     * type.
     */
    @NonNull
    public static FragmentCreateNewExerciseBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // The block ends in a return, so the code after it runs only when a break leaves early. id
        // is set before each lookup and still holds the failing id after the break. For example,
        // if the first three views are found but ce_body_parts_recyclerview is not, control leaves
        // with id equal to R.id.ce_body_parts_recyclerview.
        missingId: {
            id = R.id.ce_add_another_bodypart_btn;
            MaterialButton ceAddAnotherBodypartBtn = ViewBindings.findChildViewById(rootView, id);
            if (ceAddAnotherBodypartBtn == null) {
                break missingId;
            }

            id = R.id.ce_add_exercise_btn;
            Button ceAddExerciseBtn = ViewBindings.findChildViewById(rootView, id);
            if (ceAddExerciseBtn == null) {
                break missingId;
            }

            id = R.id.ce_body_parts_container;
            LinearLayout ceBodyPartsContainer = ViewBindings.findChildViewById(rootView, id);
            if (ceBodyPartsContainer == null) {
                break missingId;
            }

            id = R.id.ce_body_parts_recyclerview;
            RecyclerView ceBodyPartsRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (ceBodyPartsRecyclerview == null) {
                break missingId;
            }

            id = R.id.ce_distance_field;
            // An included section is first found as a plain View, because its own binding class,
            // not this one, knows its children.
            View ceDistanceField = ViewBindings.findChildViewById(rootView, id);
            if (ceDistanceField == null) {
                break missingId;
            }
            // Binds the section right away. If this call throws, the exception leaves bind
            // directly, and the lookups after ce_distance_field never run. The same holds for the
            // kcal, reps, sets-reps, time and header sections below.
            CreateExerciseTypeDistanceBinding binding_ceDistanceField = CreateExerciseTypeDistanceBinding.bind(ceDistanceField);

            id = R.id.ce_exercise_name_edit_text;
            EditText ceExerciseNameEditText = ViewBindings.findChildViewById(rootView, id);
            if (ceExerciseNameEditText == null) {
                break missingId;
            }

            id = R.id.ce_exercise_type_spinner;
            Spinner ceExerciseTypeSpinner = ViewBindings.findChildViewById(rootView, id);
            if (ceExerciseTypeSpinner == null) {
                break missingId;
            }

            id = R.id.ce_exercise_type_spinner_arrow_btn;
            ImageButton ceExerciseTypeSpinnerArrowBtn = ViewBindings.findChildViewById(rootView, id);
            if (ceExerciseTypeSpinnerArrowBtn == null) {
                break missingId;
            }

            id = R.id.ce_kcal_field;
            View ceKcalField = ViewBindings.findChildViewById(rootView, id);
            if (ceKcalField == null) {
                break missingId;
            }
            CreateExerciseTypeKcalBinding binding_ceKcalField = CreateExerciseTypeKcalBinding.bind(ceKcalField);

            id = R.id.ce_notes_edittext;
            EditText ceNotesEdittext = ViewBindings.findChildViewById(rootView, id);
            if (ceNotesEdittext == null) {
                break missingId;
            }

            id = R.id.ce_reps_field;
            View ceRepsField = ViewBindings.findChildViewById(rootView, id);
            if (ceRepsField == null) {
                break missingId;
            }
            CreateExerciseTypeRepsBinding binding_ceRepsField = CreateExerciseTypeRepsBinding.bind(ceRepsField);

            id = R.id.ce_sets_reps_field;
            View ceSetsRepsField = ViewBindings.findChildViewById(rootView, id);
            if (ceSetsRepsField == null) {
                break missingId;
            }
            CreateExerciseTypeSetsRepsBinding binding_ceSetsRepsField = CreateExerciseTypeSetsRepsBinding.bind(ceSetsRepsField);

            id = R.id.ce_tags_edittext;
            MultiAutoCompleteTextView ceTagsEdittext = ViewBindings.findChildViewById(rootView, id);
            if (ceTagsEdittext == null) {
                break missingId;
            }

            id = R.id.ce_time_field;
            View ceTimeField = ViewBindings.findChildViewById(rootView, id);
            if (ceTimeField == null) {
                break missingId;
            }
            CreateExerciseTypeTimeBinding binding_ceTimeField = CreateExerciseTypeTimeBinding.bind(ceTimeField);

            id = R.id.ce_upload_photo_btn;
            LinearLayout ceUploadPhotoBtn = ViewBindings.findChildViewById(rootView, id);
            if (ceUploadPhotoBtn == null) {
                break missingId;
            }

            id = R.id.ce_upload_photo_btn_title;
            TextView ceUploadPhotoBtnTitle = ViewBindings.findChildViewById(rootView, id);
            if (ceUploadPhotoBtnTitle == null) {
                break missingId;
            }

            id = R.id.ce_upload_video_btn;
            LinearLayout ceUploadVideoBtn = ViewBindings.findChildViewById(rootView, id);
            if (ceUploadVideoBtn == null) {
                break missingId;
            }

            id = R.id.ce_upload_video_btn_title;
            TextView ceUploadVideoBtnTitle = ViewBindings.findChildViewById(rootView, id);
            if (ceUploadVideoBtnTitle == null) {
                break missingId;
            }

            id = R.id.header_view;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            // The header is the last included section bound. If this call fails, every earlier
            // top-level view and section has already been found and bound.
            HeaderViewBottomsheetBinding binding_headerView = HeaderViewBottomsheetBinding.bind(headerView);

            id = R.id.upload_photo_delete_btn;
            ImageButton uploadPhotoDeleteBtn = ViewBindings.findChildViewById(rootView, id);
            if (uploadPhotoDeleteBtn == null) {
                break missingId;
            }

            id = R.id.upload_photo_thumbnail;
            ImageView uploadPhotoThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (uploadPhotoThumbnail == null) {
                break missingId;
            }

            id = R.id.upload_photo_thumbnail_container;
            ConstraintLayout uploadPhotoThumbnailContainer = ViewBindings.findChildViewById(rootView, id);
            if (uploadPhotoThumbnailContainer == null) {
                break missingId;
            }

            id = R.id.upload_video_delete_btn;
            ImageButton uploadVideoDeleteBtn = ViewBindings.findChildViewById(rootView, id);
            if (uploadVideoDeleteBtn == null) {
                break missingId;
            }

            id = R.id.upload_video_thumbnail;
            ImageView uploadVideoThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (uploadVideoThumbnail == null) {
                break missingId;
            }

            id = R.id.upload_video_thumbnail_container;
            ConstraintLayout uploadVideoThumbnailContainer = ViewBindings.findChildViewById(rootView, id);
            if (uploadVideoThumbnailContainer == null) {
                break missingId;
            }

            // Reached only when all twenty-five lookups have succeeded. The constructor receives
            // the six nested binding objects in place of the raw section views found above.
            return new FragmentCreateNewExerciseBinding((LinearLayout) rootView, ceAddAnotherBodypartBtn,
                    ceAddExerciseBtn, ceBodyPartsContainer, ceBodyPartsRecyclerview,
                    binding_ceDistanceField, ceExerciseNameEditText, ceExerciseTypeSpinner,
                    ceExerciseTypeSpinnerArrowBtn, binding_ceKcalField, ceNotesEdittext,
                    binding_ceRepsField, binding_ceSetsRepsField, ceTagsEdittext, binding_ceTimeField,
                    ceUploadPhotoBtn, ceUploadPhotoBtnTitle, ceUploadVideoBtn, ceUploadVideoBtnTitle,
                    binding_headerView, uploadPhotoDeleteBtn, uploadPhotoThumbnail,
                    uploadPhotoThumbnailContainer, uploadVideoDeleteBtn, uploadVideoThumbnail,
                    uploadVideoThumbnailContainer);
        }
        // getResourceName turns the numeric id into its "package:id/name" form. In the earlier
        // example, the message would end with the ":id/ce_body_parts_recyclerview" entry. Only
        // top-level ids from this method reach this line, because failures inside the nested bind
        // calls do not pass through the labelled block's break.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure is reported as a NullPointerException carrying that name, and no instance is
        // returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
