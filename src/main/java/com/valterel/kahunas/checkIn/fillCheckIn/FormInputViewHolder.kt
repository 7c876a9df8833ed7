/*
 * Binds one form field object to a reusable list row and writes the user's answers back into that
 * same object. bind picks a setup routine from the field's type string. Each routine fills the
 * row's widgets from the stored value, then installs listeners that update stringValue, arrayValue
 * or attachmentsToUpload in place. Text, dropdown, date, rating, radio and checkbox edits also
 * call itemChangedCallback. Because the holder is reused for other fields, every setup routine
 * replaces the listeners it uses, and the text routine also removes the previous field's watcher.
 */
package com.valterel.kahunas.checkIn.fillCheckIn

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Editable
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valterel.kahunas.R
import com.valterel.kahunas.chat.old.chat.ChatAttachmentsAdapter
import com.valterel.kahunas.supportingFiles.AttachmentsHelper
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.mediaPicker.VideoCompressor
import com.valterel.kahunas.supportingFiles.model.KIOAttachment
import com.abedelazizshe.lightcompressorlibrary.CompressionListener
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.setCursorColor
import com.valterel.kahunas.supportingFiles.model.HabitOption
import com.valterel.kahunas.supportingFiles.model.KIOFileType
import com.valterel.kahunas.supportingFiles.model.KIOFormField
import com.valterel.kahunas.supportingFiles.model.KIOInputType
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils
import com.google.gson.JsonObject

import java.util.Calendar

import org.joda.time.DateTime

/**
 * Each view lookup runs once, when the holder is created. findViewById returns null for an id the
 * inflated layout lacks, so a setup routine should only touch the views its row's layout contains.
 * attachmentsHelper and itemChangedCallback may be null; then picking attachments, or notifying of
 * edits, does nothing.
 */
class FormInputViewHolder(
    itemView: View,
    val type: KIOInputType,
    var attachmentsHelper: AttachmentsHelper?,
    val itemChangedCallback: (() -> Unit)?
) : RecyclerView.ViewHolder(itemView) {

    val titleTextView = itemView.findViewById<TextView>(R.id.title_text_view)
    val requiredTextView = itemView.findViewById<TextView>(R.id.required_text_view)
    val inputText = itemView.findViewById<EditText>(R.id.input_text)
    val unitTextview = itemView.findViewById<TextView>(R.id.unit_text_view)
    val unitSeparator =  itemView.findViewById<FrameLayout>(R.id.unit_separator)
    val spinner = itemView.findViewById<Spinner>(R.id.spinner)
    val inputTextview = itemView.findViewById<TextView>(R.id.input_text_view)
    val startButton1 = itemView.findViewById<ImageView>(R.id.star_button_1)
    val startButton2 = itemView.findViewById<ImageView>(R.id.star_button_2)
    val startButton3 = itemView.findViewById<ImageView>(R.id.star_button_3)
    val startButton4 = itemView.findViewById<ImageView>(R.id.star_button_4)
    val startButton5 = itemView.findViewById<ImageView>(R.id.star_button_5)
    val startButton6 = itemView.findViewById<ImageView>(R.id.star_button_6)
    val startButton7 = itemView.findViewById<ImageView>(R.id.star_button_7)
    val startButton8 = itemView.findViewById<ImageView>(R.id.star_button_8)
    val startButton9 = itemView.findViewById<ImageView>(R.id.star_button_9)
    val startButton10 = itemView.findViewById<ImageView>(R.id.star_button_10)
    val startTitleButton1 = itemView.findViewById<TextView>(R.id.star_title_button_1)
    val startTitleButton2 = itemView.findViewById<TextView>(R.id.star_title_button_2)
    val startTitleButton3 = itemView.findViewById<TextView>(R.id.star_title_button_3)
    val startTitleButton4 = itemView.findViewById<TextView>(R.id.star_title_button_4)
    val startTitleButton5 = itemView.findViewById<TextView>(R.id.star_title_button_5)
    val startTitleButton6 = itemView.findViewById<TextView>(R.id.star_title_button_6)
    val startTitleButton7 = itemView.findViewById<TextView>(R.id.star_title_button_7)
    val startTitleButton8 = itemView.findViewById<TextView>(R.id.star_title_button_8)
    val startTitleButton9 = itemView.findViewById<TextView>(R.id.star_title_button_9)
    val startTitleButton10 = itemView.findViewById<TextView>(R.id.star_title_button_10)
    val plusButton = itemView.findViewById<ImageButton>(R.id.plus_button)
    val attachmentRecyclerview = itemView.findViewById<RecyclerView>(R.id.attachments_recycler)
    val recyclerview = itemView.findViewById<RecyclerView>(R.id.recycler_view)
    val yesView = itemView.findViewById<CardView>(R.id.yes_view)
    val noView = itemView.findViewById<CardView>(R.id.no_view)
    val notTodayView = itemView.findViewById<CardView>(R.id.not_today_view)
    val yesImageView = itemView.findViewById<ImageView>(R.id.yes_image_view)
    val noImageView = itemView.findViewById<ImageView>(R.id.no_image_view)
    val notImageTodayView = itemView.findViewById<ImageView>(R.id.not_today_image_view)
    /**
     * Watcher attached by the latest setupInputText call. It is kept so the next bind can detach
     * it; otherwise a recycled row would keep watchers that write into earlier field objects.
     */
    private var inputTextWatcher: TextWatcher? = null

    /**
     * A null field clears the title and hides the required marker, and no setup routine runs
     * because a null type matches no branch. An unknown type string also skips setup, so the row
     * keeps whatever listeners an earlier binding left. Radio and checkbox share one routine,
     * which branches on the type again. The file type maps to photo attachments.
     */
    fun bind(fieldItem: KIOFormField?) {
        titleTextView.text = fieldItem?.label ?: ""

        if (fieldItem?.required == true) {
            requiredTextView.visibility = View.VISIBLE
        } else {
            requiredTextView.visibility = View.GONE
        }

        val fieldType = fieldItem?.type
        if (fieldType == KIOInputType.text.value ||
            fieldType == KIOInputType.number.value ||
            fieldType == KIOInputType.email.value ||
            fieldType == KIOInputType.textarea.value
        ) {
            setupInputText(fieldItem)
        } else if (fieldType == KIOInputType.time.value) {
            setupTimeInput(fieldItem)
        } else if (fieldType == KIOInputType.dropdown.value) {
            setupInputDropdown(fieldItem)
        } else if (fieldType == KIOInputType.date.value || fieldType == KIOInputType.date_of_birth.value) {
            setupInputDate(fieldItem)
        } else if (fieldType == KIOInputType.rating.value) {
            setupInputRating(fieldItem)
        } else if (fieldType == KIOInputType.video.value) {
            setupInputAttachments(fieldItem, KIOFileType.Video)
        } else if (fieldType == KIOInputType.file.value) {
           setupInputAttachments(fieldItem, KIOFileType.Photo)
        } else if (fieldType == KIOInputType.document.value) {
            setupInputAttachments(fieldItem, KIOFileType.Document)
        } else if (fieldType == KIOInputType.radio.value) {
            setupInputCheckbox(fieldItem)
        } else if (fieldType == KIOInputType.checkbox.value) {
            setupInputCheckbox(fieldItem)
        } else if (fieldType == KIOInputType.habit_radio.value) {
            setupHabitRadio(fieldItem)
        }
    }

    /**
     * The stored value is a count of minutes kept as a string. DateTimeUtils splits it into an
     * hours and minutes pair for display. The field is made non-focusable, so a tap opens the
     * picker instead of the keyboard. The picker opens at the pair computed here, at bind time.
     */
    private fun setupTimeInput(fieldItem: KIOFormField?) {
        var initialTimerValue: Pair<Int, Int>? = null
        if (fieldItem?.stringValue.isNullOrEmpty() == false) {
            val timeInMins = fieldItem?.stringValue?.toIntOrNull()
            initialTimerValue = DateTimeUtils.convertMinsToHoursMins(timeInMins)
            // Zero-padded, as the picker writes it ("%02d:%02d").
            inputText.setText(String.format("%02d:%02d", initialTimerValue?.first, initialTimerValue?.second))
        } else {
            inputText.setText("")
        }
        inputText.isFocusable = false
        inputText.isClickable = true
        inputText.setOnClickListener { it ->
            showTimerPicker(it.context, inputText, fieldItem, initialTimerValue?.first, initialTimerValue?.second)
        }
    }

    /**
     * If either hours or minutes is null, both start at 0, so the picker opens at 00:00. The
     * dialog runs in 24-hour mode (the final true). A chosen time is shown as HH:mm and stored as
     * total minutes through convertHoursToMins, keeping the minutes format that setupTimeInput
     * reads.
     */
    private fun showTimerPicker(context: Context, inputField: EditText, fieldItem: KIOFormField?, hours: Int? = null, mins: Int? = null) {
        val hoursValue = if (hours == null || mins == null) 0 else hours
        val minsValue = if (hours == null || mins == null) 0 else mins
        TimePickerDialog(
            context, { view, hours, minutes ->
                inputField.setText(String.format("%02d:%02d", hours, minutes))
                fieldItem?.stringValue =
                    DateTimeUtils.convertHoursToMins(hours, minutes).toString()
            }, hoursValue, minsValue, true
        ).show()
    }

    private fun setupInputText(fieldItem: KIOFormField?) {

        // The tag marks that the user has focused the field, so programmatic setText is not saved
        inputText.tag = false
        // Any focus change, gained or lost, marks the field as user-touched. From then on, every
        // text change is saved into the field.
        inputText.setOnFocusChangeListener { view, hasFocus ->
            inputText.tag = true
        }

        // Detach the previous binding's watcher before attaching a new one bound to this
        // fieldItem.
        inputTextWatcher?.let { inputText.removeTextChangedListener(it) }
        inputTextWatcher = object :
            TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            // Ignored until the tag is true, so text set by bind is never written back as an edit.
            override fun afterTextChanged(p0: Editable?) {
                if (inputText.tag == true) {
                    // For number fields a leading dot is dropped, so ".5" becomes "5". Replacing
                    // the Editable's content makes the framework call this watcher again with the
                    // new text. The outer call then stores the same edited text.
                    if (fieldItem?.type == KIOInputType.number.value && p0.toString()
                            .startsWith(".")
                    ) {
                        val str = p0.toString().replaceFirst(".", "")
                        val spannable = SpannableStringBuilder(str)
                        p0?.replace(0, p0.length, spannable)
                    }
                    fieldItem?.stringValue = p0.toString()
                    itemChangedCallback?.let { it() }
                }
            }
        }
        inputTextWatcher?.let { inputText.addTextChangedListener(it) }

        // Runs while the tag is still false, so showing the stored value neither rewrites it nor
        // fires itemChangedCallback.
        inputText.setText(fieldItem?.stringValue ?: "")
        val accentColor = KIOThemeManager.shared.accentColor()
        accentColor?.let {
            inputText?.let { editText ->
                editText.setCursorColor(itemView.context, it)
            }
        }

        // The unit label and its separator are shown together, only when the field has a non-empty
        // unit.
        if (fieldItem?.unit.isNullOrEmpty() == false) {
            unitTextview?.text = fieldItem?.unit ?: ""
            unitTextview?.visibility = View.VISIBLE
            unitSeparator?.visibility = View.VISIBLE
        } else {
            unitTextview?.visibility = View.GONE
            unitSeparator?.visibility = View.GONE
        }

        // Number fields allow a decimal point but not the signed flag, so the keyboard offers no
        // minus sign. Textarea allows several lines; every other type is single-line text.
        if (fieldItem?.type == KIOInputType.number.value) {
            inputText?.inputType = InputType.TYPE_CLASS_NUMBER or
                    InputType.TYPE_NUMBER_FLAG_DECIMAL
        } else if (fieldItem?.type == KIOInputType.textarea.value) {
            inputText?.inputType = InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_FLAG_MULTI_LINE
        } else {
            inputText?.inputType = InputType.TYPE_CLASS_TEXT
        }

        // Done clears focus, which also marks the field as touched through the focus listener.
        // Returning false leaves the keyboard's own handling of the action in place.
        inputText?.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                view.clearFocus()
            }
            false
        }

        if (fieldItem?.type == KIOInputType.time.value) {
            inputText?.isFocusable = false
            inputText?.isClickable = true
            inputText?.setOnClickListener {
                showTimerPicker(it.context, inputText, fieldItem)
            }
        }

    }

    /**
     * Reads the field text as HH:mm and opens the picker there; an empty field opens it at 00:00.
     * The chosen time is stored as the HH:mm string itself, not as minutes. This differs from the
     * other showTimerPicker, which stores minutes.
     */
    private fun showTimerPicker(context: Context, inputField: EditText, fieldItem: KIOFormField?) {
        val hours: Int
        val minutes: Int
        if (!inputField.text?.toString().isNullOrEmpty()) {
            val parts = inputField.text.toString().split(":")
            hours = (parts.getOrNull(0) ?: "0").toInt()
            minutes = (parts.getOrNull(1) ?: "0").toInt()
        } else {
            hours = 0
            minutes = 0
        }
        TimePickerDialog(
            context, { view, hourOfDay, minute ->
                val time = String.format("%02d:%02d", hourOfDay, minute)
                fieldItem?.stringValue = time
                inputField.setText(time)
            }, hours, minutes, true
        ).show()
    }

    /**
     * The spinner lists the field's options. With no options the list is empty.
     */
    fun setupInputDropdown(fieldItem: KIOFormField?) {
        val arrays = spinner
        val options = fieldItem?.arrayOption ?: arrayListOf()
        arrays?.adapter =
            ArrayAdapter<String>(itemView.context, R.layout.item_spinner, options)
        // With no stored value, the first option is preselected.
        val selectedOption = fieldItem?.stringValue ?: options.firstOrNull()
        val selectedIndex = options.indexOf(selectedOption)
        arrays?.setSelection(selectedIndex)
        arrays?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Stores the option text at the chosen position, not the index. getOrNull stores
                // null for a position outside the list.
                fieldItem?.stringValue = options.getOrNull(position)
                itemChangedCallback?.let { it() }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * The picker always opens at today's date, not at the stored value. The stored value is the
     * display text itself, written with the pattern "d MMM, yyyy".
     */
    fun setupInputDate(fieldItem: KIOFormField?) {
        val inputTextView = inputTextview

        var datepickerCalendar = Calendar.getInstance()
        datepickerCalendar.time = DateTime().toDate()
        val year = datepickerCalendar.get(Calendar.YEAR)
        val month = datepickerCalendar.get(Calendar.MONTH)
        val day = datepickerCalendar.get(Calendar.DAY_OF_MONTH)

        inputTextView.setOnClickListener {
            val datepicker =
                DatePickerDialog(itemView.context, { view, year, month, dayOfMonth ->
                    // DatePicker months are zero-based, Joda months start at 1
                    val date = DateTime(year, month.plus(1), dayOfMonth, 0, 0)

                    inputTextView.text = date.toString("d MMM, yyyy")
                    fieldItem?.stringValue = inputTextView.text.toString()
                    itemChangedCallback?.let { it() }

                }, year, month, day)

            datepicker.show()
        }
        // Shows the stored text as it is, or nothing if there is none.
        inputTextView.setText(fieldItem?.stringValue ?: "")
    }

    /**
     * A rating from 1 to 10, drawn as ten star views whose order matches their values. A tap on
     * star index i stores i + 1 and fills stars 0 through i.
     */
    fun setupInputRating(fieldItem: KIOFormField?) {

        var stars = arrayListOf(
            startButton1,
            startButton2,
            startButton3,
            startButton4,
            startButton5,
            startButton6,
            startButton7,
            startButton8,
            startButton9,
            startButton10,
        )


        var startTitles = arrayListOf(
            startTitleButton1,
            startTitleButton2,
            startTitleButton3,
            startTitleButton4,
            startTitleButton5,
            startTitleButton6,
            startTitleButton7,
            startTitleButton8,
            startTitleButton9,
            startTitleButton10,
        )

        // With an accent colour set, every star is tinted and every number label is coloured with
        // it.
        KIOThemeManager.shared.accentColor()?.let {
            stars.forEach { stat -> stat.setImageTintList(ColorStateList.valueOf(it)) }
            startTitles.forEach { startTitle -> startTitle.setTextColor(it) }
        }
        stars.forEach { starImageView ->
            starImageView.setOnClickListener {
                // Briefly making the star focusable and taking focus pulls focus away from
                // whatever view held it, such as a text field in another row. The star is then
                // made non-focusable again.
                starImageView.isFocusableInTouchMode = true
                it.requestFocus()
                it.clearFocus()
                starImageView.isFocusableInTouchMode = false

                // Worked case: the stored value is "3" and the third star (index 2) is tapped.
                // selectedRating is "3" and matches, so the index drops to 1 and "2" is stored,
                // with two stars filled. Tapping the first star while "1" is stored gives index -1
                // and stores "0", leaving every star empty.
                var selectedIndex = stars.indexOf(it)
                val selectedRating = "${selectedIndex + 1}"
                // Tapping the current rating again lowers it by one
                if (selectedRating == fieldItem?.stringValue) {
                    selectedIndex--
                }
                fieldItem?.stringValue = "${selectedIndex + 1}"


                val value = fieldItem?.stringValue ?: "null"
                Log.d("KIO RATING", "$value -> ${fieldItem?.label}")


                itemChangedCallback?.let { it() }
                // Filled stars get their label in the background colour, so it reads against the
                // filled drawable. Empty stars keep the accent colour when one is set.
                stars.forEachIndexed { index, imageView ->
                    if (index <= selectedIndex) {
                        imageView?.setImageResource(R.drawable.rating_circle_filled)
                        startTitles[index].setTextColor(
                            imageView.context.getColor(R.color.BackgroundColor)
                        )
                    } else {
                        imageView?.setImageResource(R.drawable.rating_circle)
                        val accentColor = KIOThemeManager.shared.accentColor()
                        accentColor?.let { startTitles[index].setTextColor(it) }
                    }
                }
            }
        }

        // Restores the fill for a stored rating. Non-numeric values and values of 0 or less show
        // every star empty.
        val selectedIndex = (fieldItem?.stringValue?.toIntOrNull() ?: 0) - 1
        stars.forEachIndexed { index, imageView ->
            if (index <= selectedIndex) {
                imageView?.setImageResource(R.drawable.rating_circle_filled)
                startTitles[index].setTextColor(
                    imageView.context.getColor(R.color.BackgroundColor)
                )
            } else {
                imageView?.setImageResource(R.drawable.rating_circle)
                val accentColor = KIOThemeManager.shared.accentColor()
                accentColor?.let { startTitles[index].setTextColor(it) }
            }
        }
    }


    /**
     * Shows the field's attachments in a horizontal list, with a plus button to add more. The
     * given type decides what the picker offers, and whether new picks replace the list or are
     * appended.
     */
    fun setupInputAttachments(fieldItem: KIOFormField?, type: KIOFileType) {
        val button = plusButton
        val recycler = attachmentRecyclerview
        // Refers to the same list view as recycler. It is used below to reach the adapter after a
        // delete.
        val fileNameTextView = attachmentRecyclerview

        // Delete callback for the item at a position. If the item was already uploaded, the server
        // is asked to delete it by file name under "checkin", using the edit UUID from the current
        // fill fragment. The result is ignored. The local item is removed at once in either case,
        // and the list is redrawn from the field's list.
        val adapter = ChatAttachmentsAdapter() { position ->

            val alreadyUploaded = fieldItem?.attachmentsToUpload?.get(position)?.alreadyUploaded
            if (alreadyUploaded == true){
                val fileNameToDelete = fieldItem?.attachmentsToUpload?.get(position)?.fileName
                ApiClient.deleteImage(fileNameToDelete,"checkin", FillCheckInFragment.getInstance()?.viewModel?.editCheckInUUID, object : ApiHelper.ApiRequestCallback {
                    override fun onSuccess(response: JsonObject?) {}

                    override fun onFailure(error: String?) {}
                })
            }
            fieldItem?.deleteAttachment(position)


            fileNameTextView?.adapter.let { adapter ->
                val adapter = adapter as? ChatAttachmentsAdapter
                adapter?.updateItems(fieldItem?.attachmentsToUpload)
            }
        }
        recycler?.adapter = adapter
        recycler?.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)

        KIOThemeManager.shared.accentColor()?.let {
            button.setImageTintList(ColorStateList.valueOf(it))
        }
        // Creates the list when it is missing. A video replaces the whole list, so only the newest
        // pick is kept. Other types append: two photos plus one new pick gives three. The adapter
        // is then refreshed. itemChangedCallback is not called here.
        fun addAttachments(newAttachments: ArrayList<KIOAttachment>) {
            if (fieldItem?.attachmentsToUpload == null){
                fieldItem?.attachmentsToUpload = ArrayList()
            }
            (if (type == KIOFileType.Video) {
                fieldItem?.attachmentsToUpload = newAttachments
                fieldItem?.attachmentsToUpload
            } else {
                fieldItem?.attachmentsToUpload?.addAll(newAttachments)
                fieldItem?.attachmentsToUpload
            })
            adapter.updateItems(fieldItem?.attachmentsToUpload)
        }
        // With no attachmentsHelper, tapping the plus button does nothing.
        button.setOnClickListener {
            attachmentsHelper?.attachFile(type, onAttachmentSelected =  { picked ->
                // A picked video is compressed before it is kept for upload; the compressed copy is
                // remembered so the dashboard clears it later. If compression fails, the original is kept.
                val videoPath = picked.firstOrNull()?.miMedia?.mediaPath
                if (type == KIOFileType.Video && videoPath != null) {
                    VideoCompressor(itemView.context).compressVideo(videoPath, object : CompressionListener {
                        override fun onStart(index: Int) {}
                        override fun onProgress(index: Int, percent: Float) {}
                        // Uses the compressed path, or the original path when the library reports
                        // none. The new attachment takes the first picked item's file name. On
                        // success only this one attachment is added, whatever else was picked.
                        override fun onSuccess(index: Int, size: Long, path: String?) {
                            path?.let { DataManager.shared.saveCompressedFilesData(it) }
                            addAttachments(arrayListOf(KIOAttachment(KIOAttachment.Media(path ?: videoPath), fileName = picked[0].fileName)))
                        }
                        override fun onFailure(index: Int, failureMessage: String) = addAttachments(picked)
                    })
                } else addAttachments(picked)
            })
        }
        // Shows the attachments already stored on the field when the row is bound.
        adapter.updateItems(fieldItem?.attachmentsToUpload)
    }

    /**
     * Radio rows store one chosen option text in stringValue; checkbox rows store the chosen texts
     * in arrayValue. Each change calls itemChangedCallback. If the field has no options, the
     * adapter is null and the list is cleared.
     */
    private fun setupInputCheckbox(fieldItem: KIOFormField?) {
        val recyclerView = recyclerview
        if (fieldItem?.type == KIOInputType.radio.value) {
            val adapter = fieldItem?.arrayOption?.let {
                RadioInputAdapter(it) { selectedText ->
                    fieldItem?.stringValue = selectedText
                    itemChangedCallback?.let { it() }
                }
            }
            // Marks the stored choice before the adapter is attached, so the first draw already
            // shows it.
            adapter?.setSelectedText(fieldItem?.stringValue)
            recyclerView.adapter = adapter
        } else if (fieldItem?.type == KIOInputType.checkbox.value) {
            val adapter = fieldItem?.arrayOption?.let {
                CheckboxInputAdapter(
                    it
                ) { selectedTexts ->
                    fieldItem?.arrayValue = selectedTexts
                    itemChangedCallback?.let { it() }
                }
            }
            // A missing stored list is treated as no selections.
            adapter?.setSelectedTexts(fieldItem?.arrayValue ?: arrayListOf())
            recyclerView.adapter = adapter
        }
    }

    /**
     * Three cards, for yes, no and not today. A tap stores that option's value and repaints all
     * three. These taps do not call itemChangedCallback.
     */
    private fun setupHabitRadio(fieldItem: KIOFormField?){
        setHabitSelection(fieldItem?.stringValue)
        yesView.setOnClickListener {
            fieldItem?.stringValue = HabitOption.Yes.value
            setHabitSelection(HabitOption.Yes.value)
        }
        noView.setOnClickListener {
            fieldItem?.stringValue = HabitOption.No.value
            setHabitSelection(HabitOption.No.value)
        }
        notTodayView.setOnClickListener {
            fieldItem?.stringValue = HabitOption.NotToday.value
            setHabitSelection(HabitOption.NotToday.value)
        }
    }

    /**
     * Every icon is first reset to the separator background and the secondary tint. Then only the
     * icon matching the value gets its own colour and the selected tint. A null or unknown value
     * leaves all three unselected.
     */
    private fun setHabitSelection(value: String?){
        val yesView = yesImageView
        val noView = noImageView
        val notTodayView = notImageTodayView

        val context = itemView.context
        // The fixed fallback colours apply only when the context or resources lookup yields null.
        val backgroundColor = context?.resources?.getColor(R.color.SeparatorColor, context.theme) ?: Color.WHITE
        val tint = context?.resources?.getColor(R.color.SecondaryTextColor, context.theme) ?: Color.GRAY
        val tintSelected = context?.resources?.getColor(R.color.BackgroundColor, context.theme) ?: Color.WHITE

        yesView.setBackgroundColor(backgroundColor)
        yesView.setImageTintList(ColorStateList.valueOf(tint))
        noView.setBackgroundColor(backgroundColor)
        noView.setImageTintList(ColorStateList.valueOf(tint))
        notTodayView.setBackgroundColor(backgroundColor)
        notTodayView.setImageTintList(ColorStateList.valueOf(tint))

        if (value == HabitOption.Yes.value){
            val backgroundYesColor = context?.resources?.getColor(R.color.colorYesHabit, context.theme) ?: Color.GREEN
            yesView.setBackgroundColor(backgroundYesColor)
            yesView.setImageTintList(ColorStateList.valueOf(tintSelected))
        } else if (value == HabitOption.No.value) {
            val backgroundYesColor = context?.resources?.getColor(R.color.colorNoHabit, context.theme) ?: Color.RED
            noView.setBackgroundColor(backgroundYesColor)
            noView.setImageTintList(ColorStateList.valueOf(tintSelected))
        } else if (value == HabitOption.NotToday.value) {
            val backgroundYesColor = context?.resources?.getColor(R.color.colorNotTodayHabit, context.theme) ?: Color.BLUE
            notTodayView.setBackgroundColor(backgroundYesColor)
            notTodayView.setImageTintList(ColorStateList.valueOf(tintSelected))
        }
    }

}
