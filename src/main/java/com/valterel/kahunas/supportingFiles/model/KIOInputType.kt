package com.valterel.kahunas.supportingFiles.model

import com.valterel.kahunas.R

/**
 * Form field types; each name is the field's JSON type (read with valueOf) and resId the row layout
 * that shows it. The ordinal is the view type of the form adapter.
 */
enum class KIOInputType(var value: String, val resId: Int) {
    /**
     * valueOf needs the exact lowercase name, so renaming a constant breaks reading that JSON
     * type. Reordering the constants changes the adapter's view types.
     */
    text("text", R.layout.item_form_input_text),
    number("number", R.layout.item_form_input_text),
    email("email", R.layout.item_form_input_text),
    textarea("textarea", R.layout.item_form_input_textarea),
    time("time", R.layout.item_form_input_text),
    dropdown("dropdown", R.layout.item_form_input_dropdown),
    date("date", R.layout.item_form_input_date),
    date_of_birth("date_of_birth", R.layout.item_form_input_date),
    rating("rating", R.layout.item_form_input_rating),
    video("video", R.layout.item_form_input_attachments),
    file("file", R.layout.item_form_input_attachments),
    document("document", R.layout.item_form_input_attachments),
    /**
     * Several types share one layout, but each still has its own ordinal.
     */
    radio("radio", R.layout.item_form_input_checkbox),
    checkbox("checkbox", R.layout.item_form_input_checkbox),
    habit_radio("habit_radio", R.layout.item_form_input_habit_radio);
}
