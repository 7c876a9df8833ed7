/*
 * Drives the new exercise form. Init wires the type spinner, the body part rows, the buttons and
 * the tag suggestions, and each change to the photo, video or link goes back through showMedia to
 * redraw the media area. The view model holds the body parts, chosen files, link, tags and a
 * saving flag, read by both the adapter and the save path. Saving turns the selected type's fields
 * into request bodies, uploads the photo and then the video one after the other, and only then
 * sends the exercise. The saving flag and the disabled button stop a second save until
 * finishSaving runs.
 */
package com.valterel.kahunas.workout.newFrags.coach.createExercise

import android.app.AlertDialog
import android.graphics.BitmapFactory
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.MultiAutoCompleteTextView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.R
import com.valterel.kahunas.databinding.CreateExerciseLinkInputDialogBinding
import com.valterel.kahunas.databinding.ItemBodyPartBinding
import com.valterel.kahunas.supportingFiles.AttachmentsHelper
import com.valterel.kahunas.supportingFiles.BunnyLibrary
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.Extensions.showFailureMessage
import com.valterel.kahunas.supportingFiles.KIOBunnyUploadManager
import com.valterel.kahunas.supportingFiles.model.KIOAttachment
import com.valterel.kahunas.supportingFiles.model.KIOFileType
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.newModels.BodyPart
import com.valterel.kahunas.supportingFiles.newModels.KIOSingleExerciseType
import com.valterel.kahunas.supportingFiles.newModels.TagsCouch
import com.google.gson.Gson
import okhttp3.RequestBody

/**
 * The new exercise form: the type spinner shows that type's fields, body parts are rows to add and
 * remove, the photo and video are picked (or the video given as a link) and uploaded when saving,
 * then the exercise is sent to the library and the screen closes.
 */
class CreateNewExerciseProvider(var controller: CreateNewExerciseFragment, var viewModel: CreateNewExerciseViewModel) {

    private val presenter = CreateNewExercisePresenter(controller)
    private val attachmentsHelper = AttachmentsHelper(controller)
    /**
     * The adapter reads viewModel.bodyParts directly, so every change to that list must be paired
     * with the matching notify call.
     */
    private val bodyPartsAdapter = BodyPartsAdapter()

    /** The spinner's entries, in the order of the presenter's field groups (0 to 4). */
    private val types = listOf(
        "Sets & Reps" to KIOSingleExerciseType.SetsReps,
        "Reps" to KIOSingleExerciseType.Reps,
        "Distance" to KIOSingleExerciseType.Distance,
        "Kcal" to KIOSingleExerciseType.Kcal,
        "Time" to KIOSingleExerciseType.Time
    )

    init {
        presenter.headerMainTitle?.text = "Create Exercise"
        initTypeSpinner()
        initBodyParts()
        initTargets()
        loadTags()
        // Runs with whatever media the view model already holds, so a photo, video or link kept
        // there is shown again when the form is rebuilt.
        showMedia()
    }

    private fun initTypeSpinner() {
        // Spinner labels come from types in order, so spinner position i is types[i]; savePressed
        // relies on that mapping.
        val adapter = ArrayAdapter(controller.requireContext(), android.R.layout.simple_spinner_item, types.map { it.first })
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        presenter.exerciseTypeSpinner?.adapter = adapter
        presenter.exerciseTypeSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                presenter.setSelectedExerciseFields(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        controller.binding.ceExerciseTypeSpinnerArrowBtn.setOnClickListener { presenter.exerciseTypeSpinner?.performClick() }
        // Shows the first type's fields at once, matching the spinner's initial index 0.
        presenter.setSelectedExerciseFields(0)
        // The advanced container starts hidden. Its intensity, RPE and tempo values are only sent
        // when the checkbox is checked.
        presenter.typeSetsRepsAdvanceSettingsContainer?.visibility = View.GONE
        presenter.typeSetsRepsAdvanceSetting?.setOnCheckedChangeListener { _, checked ->
            presenter.typeSetsRepsAdvanceSettingsContainer?.visibility = if (checked) View.VISIBLE else View.GONE
        }
    }

    private fun initBodyParts() {
        presenter.bodypartsRecyclerView?.layoutManager = LinearLayoutManager(controller.context)
        presenter.bodypartsRecyclerView?.adapter = bodyPartsAdapter
        presenter.addAnotherBodypart?.setOnClickListener {
            viewModel.bodyParts.add(BodyPart())
            // After the add, the new row sits at size minus one; a list of 2 becomes 3 and row 2
            // is inserted.
            bodyPartsAdapter.notifyItemInserted(viewModel.bodyParts.size - 1)
        }
    }

    private fun initTargets() {
        presenter.headerBackButton?.setOnClickListener { controller.findNavController().navigateUp() }
        presenter.uploadPhotoBtn?.setOnClickListener {
            // Only the first picked file is kept; an empty result clears the photo.
            attachmentsHelper.attachFile(KIOFileType.Photo) { files ->
                viewModel.photo = files.firstOrNull()
                showMedia()
            }
        }
        presenter.uploadVideoBtn?.setOnClickListener { chooseVideo() }
        presenter.uploadPhotoDeleteBtn?.setOnClickListener {
            viewModel.photo = null
            showMedia()
        }
        presenter.uploadVideoDeleteBtn?.setOnClickListener {
            // Either a file or a link counts as the video, so deleting clears both.
            viewModel.video = null
            viewModel.videoLink = null
            showMedia()
        }
        presenter.addExerciseBtn?.setOnClickListener { savePressed() }
    }

    /** A video is a file from the device or a link to one. */
    private fun chooseVideo() {
        val context = controller.context ?: return
        AlertDialog.Builder(context)
            .setItems(arrayOf("Upload a video", "Add a video link")) { dialog, which ->
                dialog.dismiss()
                // Index 0 is "Upload a video". A picked file replaces any link, and a link entered
                // in the other branch replaces any file.
                if (which == 0) {
                    attachmentsHelper.attachFile(KIOFileType.Video) { files ->
                        viewModel.video = files.firstOrNull()
                        viewModel.videoLink = null
                        showMedia()
                    }
                } else {
                    val ui = CreateExerciseLinkInputDialogBinding.inflate(LayoutInflater.from(context))
                    // The link dialog opens with the current link so it can be edited.
                    ui.ceVideoLink.setText(viewModel.videoLink ?: "")
                    AlertDialog.Builder(context)
                        .setTitle("Video link")
                        .setView(ui.root)
                        .setPositiveButton("Add") { linkDialog, _ ->
                            val link = ui.ceVideoLink.text.toString().trim()
                            // Blank input stores null, and the file is cleared either way, so
                            // adding an empty link leaves no video at all.
                            viewModel.videoLink = link.takeIf { it.isNotEmpty() }
                            viewModel.video = null
                            showMedia()
                            linkDialog.dismiss()
                        }
                        .setNegativeButton("Cancel") { linkDialog, _ -> linkDialog.dismiss() }
                        .show()
                }
            }
            .show()
    }

    private fun showMedia() {
        val photoPath = viewModel.photo?.miMedia?.mediaPath
        presenter.uploadPhotoThumbnailContainer?.visibility = if (viewModel.photo != null) View.VISIBLE else View.GONE
        presenter.uploadPhotoBtn?.visibility = if (viewModel.photo != null) View.GONE else View.VISIBLE
        // The thumbnail bitmap is only set when the path exists and decodes. When the photo is
        // removed, the container is hidden instead of the image being cleared.
        photoPath?.let { path -> BitmapFactory.decodeFile(path)?.let { controller.binding.uploadPhotoThumbnail.setImageBitmap(it) } }
        val hasVideo = viewModel.video != null || viewModel.videoLink != null
        presenter.uploadVideoThumbnailContainer?.visibility = if (hasVideo) View.VISIBLE else View.GONE
        presenter.uploadVideoBtn?.visibility = if (hasVideo) View.GONE else View.VISIBLE
        // The video button's title shows the link text when a link is set.
        controller.binding.ceUploadVideoBtnTitle.text = viewModel.videoLink ?: "Upload video"
    }

    private fun loadTags() {
        ApiClient.getTags(1, 100, null, object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                val tags = try {
                    // A data value printing as "[]" counts as no tags, and a parse exception also
                    // gives null; both end as an empty list.
                    if (response?.data?.toString() == "[]") null else Gson().fromJson(response?.data, TagsCouch::class.java)?.tags
                } catch (e: Exception) {
                    null
                }
                viewModel.tags = tags ?: emptyList()
                // Tags are stored even when the fragment is detached, but the field is only wired
                // while a context exists.
                val context = controller.context ?: return
                presenter.exerciseTagField?.setAdapter(ArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, viewModel.tags))
                // The comma tokenizer allows several tags in the field; savePressed splits on the
                // same comma.
                presenter.exerciseTagField?.setTokenizer(MultiAutoCompleteTextView.CommaTokenizer())
            }

            // On failure, no suggestions are set and viewModel.tags keeps its earlier value.
            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {}
        })
    }

    /**
     * Returns the trimmed text, or null when it is empty or blank; "  " gives null.
     */
    private fun text(field: EditText?): String? = field?.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }

    private fun required(field: EditText?): String? {
        val value = text(field)
        // Marks the field with the required error and returns null, so callers can stop with ?:
        // return.
        if (value == null) field?.error = controller.getString(R.string.field_is_required)
        return value
    }

    /**
     * A minutes and seconds pair becomes total seconds: 2 and 30 give "150", and an empty minutes
     * with 45 gives "45". Text that is not a whole number counts as empty, and both empty gives
     * null.
     */
    private fun seconds(minsField: EditText?, secsField: EditText?): String? {
        val mins = text(minsField)?.toIntOrNull()
        val secs = text(secsField)?.toIntOrNull()
        if (mins == null && secs == null) return null
        return ((mins ?: 0) * 60 + (secs ?: 0)).toString()
    }

    private fun savePressed() {
        // Taps while an upload or request is running are ignored.
        if (viewModel.saving) return
        val title = required(presenter.exerciseNameField) ?: return
        // With no selection (null or -1), position 0 is used, which is Sets & Reps.
        val position = presenter.exerciseTypeSpinner?.selectedItemPosition?.takeIf { it >= 0 } ?: 0
        val type = types[position].second
        val params = HashMap<String, RequestBody?>()
        // Null values are skipped, so empty optional fields send no part at all.
        fun put(key: String, value: String?) {
            if (value != null) params[key] = ApiClient.toRequestBody(value)
        }
        when (type) {
            KIOSingleExerciseType.SetsReps -> {
                // Each ?: return leaves savePressed at the first missing required field, so later
                // fields get no error mark until that one is filled.
                put("sets", required(presenter.typeSetsRepsSetsField) ?: return)
                put("reps", required(presenter.typeSetsRepsRepsField) ?: return)
                put("rir", text(presenter.typeSetsRepsRIRField))
                put("rest_time", seconds(presenter.typeSetsRepsMinsField, presenter.typeSetsRepsSecsField))
                if (presenter.typeSetsRepsAdvanceSetting?.isChecked == true) {
                    put("intensity", text(presenter.typeSetsRepsIntensityField))
                    put("rpe", text(presenter.typeSetsRepsRpeField))
                    put("tempo", text(presenter.typeSetsRepsTempoField))
                }
                // Body parts are only sent for Sets & Reps. Rows with a blank name are dropped,
                // even when they have a volume, and the rest go as one JSON array.
                val parts = viewModel.bodyParts.filter { !it.body_part_name.isNullOrBlank() }
                if (parts.isNotEmpty()) put("bodypart", Gson().toJson(parts))
            }
            KIOSingleExerciseType.Reps -> put("reps", required(presenter.typeRepsRepsField) ?: return)
            KIOSingleExerciseType.Distance -> {
                put("distance", required(presenter.typeDistanceDistanceField) ?: return)
                put("distance_unit", text(presenter.typeDistanceUnitField))
                put("rpe", text(presenter.typeDistanceRpeField))
            }
            KIOSingleExerciseType.Kcal -> put("kcal", required(presenter.typeKcalKcalField) ?: return)
            KIOSingleExerciseType.Time -> {
                val time = seconds(presenter.typeTimeMinsField, presenter.typeTimeSecsField)
                // Time needs minutes, seconds or both; the error is shown on the minutes field.
                if (time == null) {
                    presenter.typeTimeMinsField?.error = controller.getString(R.string.field_is_required)
                    return
                }
                put("time", time)
                put("heart_rate", text(presenter.typeTimeHeartRateField))
                put("reps", text(presenter.typeTimeRepsField))
                put("rpe", text(presenter.typeTimeRpeField))
            }
        }
        put("title", title)
        put("exercise_type", type.value.toString())
        put("notes", text(presenter.exerciseNotesField))
        // Tags are split on commas, trimmed and emptied out, then sent as JSON: "legs, , core,"
        // gives ["legs","core"].
        val tags = presenter.exerciseTagField?.text?.toString()?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() }
        if (!tags.isNullOrEmpty()) put("tags", Gson().toJson(tags))
        put("video_link", viewModel.videoLink)

        // The flag is only raised after validation passes, so a failed check leaves the button
        // enabled.
        viewModel.saving = true
        presenter.addExerciseBtn?.isEnabled = false
        // The video upload starts only when the photo upload completes, and it runs even if the
        // photo failed. When both fail, the photo's error is the one shown.
        upload(viewModel.photo) { photoName, photoError ->
            upload(viewModel.video) { videoName, videoError ->
                val error = photoError ?: videoError
                if (error != null) {
                    finishSaving()
                    controller.activity?.showFailureMessage(error)
                    // This leaves only the inner completion; nothing is sent to the API.
                    return@upload
                }
                // With no file, the name is null, so put leaves out image or video.
                put("image", photoName)
                put("video", videoName)
                ApiClient.createExercise(params, object : ApiHelper.ApiRequestCallback {
                    override fun onResponse(response: ApiResponse?) {
                        finishSaving()
                        // On success the saving state is reset first, and the screen only closes
                        // when the alert's Ok is tapped.
                        controller.activity?.showAlert("", "Exercise created", "Ok") { dialog, _ ->
                            dialog.dismiss()
                            controller.findNavController().navigateUp()
                        }
                    }

                    override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                        finishSaving()
                        // The failure message from the API is shown, and the form stays as it was
                        // for another try.
                        controller.activity?.showFailureMessage(message)
                    }
                })
            }
        }
    }

    private fun finishSaving() {
        viewModel.saving = false
        presenter.addExerciseBtn?.isEnabled = true
    }

    /** Uploads the file if there is one; completion gets its stored name or an error. */
    private fun upload(attachment: KIOAttachment?, completion: (String?, String?) -> Unit) {
        // With nothing to upload, completion runs at once with no name and no error.
        if (attachment == null) return completion(null, null)
        val context = controller.context ?: return completion(null, "Unable to upload the file")
        // The result is normalised: with no name, the error, or a default text, is reported; with
        // a name, any error is dropped.
        KIOBunnyUploadManager.shared.upload(context, attachment, BunnyLibrary.Plan) { name, error ->
            completion(name, if (name == null) error ?: "Unable to upload the file" else null)
        }
    }

    private inner class BodyPartsAdapter : RecyclerView.Adapter<BodyPartsAdapter.ViewHolder>() {
        inner class ViewHolder(val item: ItemBodyPartBinding) : RecyclerView.ViewHolder(item.root) {
            var bodyPart: BodyPart? = null

            init {
                // Each watcher is added once per holder and writes to whichever BodyPart is bound
                // at the time; trimmed empty text is stored as null.
                item.bodyPartNameEdittext.addTextChangedListener(watcher { bodyPart?.body_part_name = it })
                item.bodyPartVolumeEdittext.addTextChangedListener(watcher { bodyPart?.body_volume = it })
                item.bodyPartDeleteBtn.setOnClickListener {
                    // bindingAdapterPosition follows rows shifted by earlier removals. A row whose
                    // position is pending (NO_POSITION) ignores the tap.
                    val position = bindingAdapterPosition
                    if (position != RecyclerView.NO_POSITION) {
                        viewModel.bodyParts.removeAt(position)
                        notifyItemRemoved(position)
                    }
                }
            }
        }

        private fun watcher(onChange: (String?) -> Unit) = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                onChange(s?.toString()?.trim()?.takeIf { it.isNotEmpty() })
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(ItemBodyPartBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val part = viewModel.bodyParts[position]
            // Unbinding first means the watchers fired by setText below write into no BodyPart.
            // Otherwise this row's text would be copied into the part the holder showed before.
            holder.bodyPart = null
            holder.item.bodyPartNameEdittext.setText(part.body_part_name ?: "")
            holder.item.bodyPartVolumeEdittext.setText(part.body_volume ?: "")
            holder.bodyPart = part
        }

        /**
         * Reads the shared list, so the count always matches the view model after each add and
         * remove.
         */
        override fun getItemCount(): Int = viewModel.bodyParts.size
    }
}
