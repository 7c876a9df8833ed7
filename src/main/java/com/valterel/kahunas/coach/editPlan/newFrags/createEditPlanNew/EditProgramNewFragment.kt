/*
 * Provides the shared editor for a simple or document workout program, with subclasses supplying
 * the views and any fields of their own. On the first view creation it parses the "plan" and
 * "user" arguments into a ProgramViewModel and seeds its documents list with the plan's Media.
 * Later view recreations reuse that state and only refill the views. Deleting a row asks for
 * confirmation; stored Media of a saved plan are deleted on the server before being dropped
 * locally. Saving checks the title, gathers tags and readDetails parameters, uploads each picked
 * KIOAttachment one after another, then sends the program through ApiClient.saveWorkoutProgram.
 */
package com.valterel.kahunas.coach.editPlan.newFrags.createEditPlanNew

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.MultiAutoCompleteTextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.coach.editPlan.newFrags.suggestTags
import com.valterel.kahunas.databinding.HeaderViewBinding
import com.valterel.kahunas.supportingFiles.AttachmentsHelper
import com.valterel.kahunas.supportingFiles.BunnyLibrary
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.Extensions.showFailureMessage
import com.valterel.kahunas.supportingFiles.KIOBunnyUploadManager
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOAttachment
import com.valterel.kahunas.supportingFiles.model.KIOFileType
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.newModels.Media
import com.valterel.kahunas.supportingFiles.newModels.WorkoutPlan
import com.valterel.kahunas.supportingFiles.newModels.WorkoutPlanType
import com.valterel.kahunas.uiUtils.Section
import com.valterel.kahunas.viewPlanContainer.DocumentAttachmentsAdapter
import com.google.gson.Gson
import okhttp3.RequestBody

/**
 * Edits a simple or document workout program ("plan", a WorkoutPlan as JSON; none for a new one):
 * title, tags and documents, and what [showDetails] / [readDetails] add. A document it has is removed
 * from it at once; files picked are uploaded and added when saving.
 */
abstract class EditProgramNewFragment<VB : ViewBinding>(
    inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB,
    /** "2" for a simple program, "3" for a document one. */
    private val planType: String,
    private val typeName: String
) : BaseFragment<VB>(inflate) {

    /** The views both kinds of program share. */
    class ProgramViews(
        val headerView: HeaderViewBinding,
        val saveButton: Button,
        val addItemButton: Button,
        val titleInputText: EditText,
        val tagsAutoComplete: MultiAutoCompleteTextView,
        val recyclerView: RecyclerView
    )

    /**
     * savePressed and its callbacks call this again after setup, so it must answer the current
     * view's bindings whenever the view exists.
     */
    abstract fun programViews(): ProgramViews

    /** Shows the kind's own fields of [plan]. */
    open fun showDetails(plan: WorkoutPlan?) {}

    /** Reads the kind's own fields into [plan] and answers them as request parameters. */
    open fun readDetails(plan: WorkoutPlan): Map<String, RequestBody?> = emptyMap()

    /** The program and its documents (its Media, then picked KIOAttachment), kept across recreation. */
    class ProgramViewModel : ViewModel() {
        // savePressed writes the title and tags into this object just before sending it.
        var plan: WorkoutPlan? = null
        var user: KIOUser? = null
        // Adapter rows follow this list's order, and deletePressed reads it by adapter position,
        // so the two must always be updated together.
        val documents: ArrayList<Any> = ArrayList()
        // Makes loading run once per view model, so a recreated view keeps the documents picked
        // and deleted so far instead of re-reading the arguments.
        var loaded = false
    }

    private lateinit var viewModel: ProgramViewModel
    private lateinit var attachmentsHelper: AttachmentsHelper
    /**
     * Each row's delete action reports its adapter position to deletePressed.
     */
    private val adapter = DocumentAttachmentsAdapter(Section.WorkoutPlans) { position -> deletePressed(position) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the same ProgramViewModel outlives view recreation.
        viewModel = ViewModelProvider(this)[ProgramViewModel::class.java]
        attachmentsHelper = AttachmentsHelper(this)
        if (!viewModel.loaded) {
            viewModel.loaded = true
            // A missing or unparsable "plan" gives a new plan of this kind with no uuid, so the
            // header reads "New Program" and the save sends an empty plan_uuid; planType "3" gives
            // type id 3.
            viewModel.plan = parsePlan(arguments?.getString("plan"))
                ?: WorkoutPlan(type = WorkoutPlanType(id = planType.toInt(), name = typeName))
            // Unparsable user JSON becomes null, and then no user_uuid is sent.
            viewModel.user = arguments?.getString("user")?.let {
                try {
                    Gson().fromJson(it, KIOUser::class.java)
                } catch (e: Exception) {
                    null
                }
            }
            // The stored media go first, so any files picked later are listed after them.
            viewModel.plan?.media?.forEach { viewModel.documents.add(it) }
        }
        val views = programViews()
        setupHeader(views.headerView, views.saveButton, views.addItemButton)
        // The fields are refilled from the plan every time the view is made.
        views.titleInputText.setText(viewModel.plan?.title ?: "")
        showDetails(viewModel.plan)
        setupTags(views.tagsAutoComplete)
        views.recyclerView.layoutManager = LinearLayoutManager(context)
        views.recyclerView.adapter = adapter
        // The adapter gets the view model's own list, so later changes only need another
        // updateArrayItems call.
        adapter.updateArrayItems(viewModel.documents)
        views.addItemButton.setOnClickListener { pickDocuments() }
        views.saveButton.setOnClickListener { savePressed(views.titleInputText, views.tagsAutoComplete) }
    }

    private fun parsePlan(json: String?): WorkoutPlan? = json?.let {
        try {
            Gson().fromJson(it, WorkoutPlan::class.java)
        } catch (e: Exception) {
            null
        }
    }

    private fun setupHeader(header: HeaderViewBinding, save: View, add: View) {
        // The plan's uuid alone decides the heading.
        header.titleTextView.text = if (viewModel.plan?.uuid == null) "New Program" else "Edit Program"
        header.backButton.setOnClickListener { activity?.onBackPressed() }
        // Without an accent colour the buttons keep their default tints.
        KIOThemeManager.shared.accentColor()?.let { color ->
            header.backButton.imageTintList = ColorStateList.valueOf(color)
            save.backgroundTintList = ColorStateList.valueOf(color)
            add.backgroundTintList = ColorStateList.valueOf(color)
        }
    }

    private fun setupTags(field: MultiAutoCompleteTextView) {
        // Tags are shown joined by ", ", the separator savePressed splits on.
        field.setText(viewModel.plan?.tags?.joinToString(", ") ?: "")
        suggestTags(field)
    }

    private fun pickDocuments() {
        // Picked files are appended after the existing rows; the callback can arrive after the
        // view is gone, so the adapter is only touched while a view exists.
        attachmentsHelper.attachFile(KIOFileType.Document) { files ->
            viewModel.documents.addAll(files)
            if (view != null) adapter.updateArrayItems(viewModel.documents)
        }
    }

    private fun deletePressed(position: Int) {
        // A position no longer in the list (the row was already removed) is ignored.
        val item = viewModel.documents.getOrNull(position) ?: return
        activity?.showAlert("Delete this document?", null, "Delete", { dialog, _ ->
            dialog.dismiss()
            val planUuid = viewModel.plan?.uuid
            // Only Media of a plan that has a uuid need the server; picked attachments and media
            // of an unsaved plan are removed locally.
            if (item is Media && planUuid != null) {
                // The media is identified by its url, falling back to its title, then to an empty
                // string.
                ApiClient.deletePlanMedia(planUuid, item.url ?: item.title ?: "", object : ApiHelper.ApiRequestCallback {
                    override fun onResponse(response: ApiResponse?) {
                        // The row is removed only after the server answers; on failure it stays
                        // and the message is shown.
                        removeDocument(item)
                    }

                    override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                        activity?.showFailureMessage(message)
                    }
                })
            } else {
                removeDocument(item)
            }
        }, "Cancel", { dialog, _ -> dialog.dismiss() })
    }

    private fun removeDocument(item: Any) {
        // Removal is by equality from both lists; removing a KIOAttachment from plan.media finds
        // no match there.
        viewModel.documents.remove(item)
        viewModel.plan?.media?.remove(item)
        if (view != null) adapter.updateArrayItems(viewModel.documents)
    }

    private fun savePressed(titleField: EditText, tagsField: MultiAutoCompleteTextView) {
        val plan = viewModel.plan ?: return
        val title = titleField.text.toString().trim()
        // A blank or whitespace-only title stops the save with a field error, and nothing is
        // uploaded or sent.
        if (title.isEmpty()) {
            titleField.error = getString(R.string.field_is_required)
            return
        }
        plan.title = title
        // For example "legs, , Push " becomes ["legs", "Push"].
        plan.tags = ArrayList(tagsField.text.toString().split(",").map { it.trim() }.filter { it.isNotEmpty() })
        // Called before the uploads so the subclass writes its fields into the plan; its
        // parameters are added after the base ones below.
        val details = readDetails(plan)
        // Disabled so a second tap cannot start another save while uploading; every outcome below
        // turns it back on.
        programViews().saveButton.isEnabled = false
        // Only files picked on this screen are uploaded, in list order; names collects their
        // stored names.
        upload(viewModel.documents.filterIsInstance<KIOAttachment>(), 0, ArrayList()) { names, error ->
            if (error != null) {
                // The upload can finish after the view is gone, so the button is only touched
                // while the view exists.
                if (view != null) programViews().saveButton.isEnabled = true
                activity?.showFailureMessage(error)
                return@upload
            }
            val params = hashMapOf<String, RequestBody?>(
                "plan_uuid" to ApiClient.toRequestBody(plan.uuid ?: ""),
                "type" to ApiClient.toRequestBody(planType),
                "title" to ApiClient.toRequestBody(title),
                "tags" to ApiClient.toRequestBody(Gson().toJson(plan.tags)),
                "media" to ApiClient.toRequestBody(Gson().toJson(names))
            )
            // Added after the base keys, so a detail with the same key replaces the base value.
            params.putAll(details)
            viewModel.user?.uuid?.let { params["user_uuid"] = ApiClient.toRequestBody(it) }
            ApiClient.saveWorkoutProgram(params, object : ApiHelper.ApiRequestCallback {
                override fun onResponse(response: ApiResponse?) {
                    if (view != null) programViews().saveButton.isEnabled = true
                    activity?.showAlert("", "Program saved", "Ok") { dialog, _ ->
                        dialog.dismiss()
                        // The screen is only closed if its view still exists when the alert is
                        // dismissed.
                        if (view != null) findNavController().popBackStack()
                    }
                }

                override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                    if (view != null) programViews().saveButton.isEnabled = true
                    activity?.showFailureMessage(message)
                }
            })
        }
    }

    /**
     * Recursive: each upload starts only after the previous one returned a name, so names keep the
     * order of files, and completion runs once. With two files giving A and B, index 2 finds no
     * file and completion gets [A, B] and null. The first failure stops the chain and passes the
     * error instead.
     */
    private fun upload(files: List<KIOAttachment>, index: Int, names: ArrayList<String>, completion: (ArrayList<String>, String?) -> Unit) {
        val file = files.getOrNull(index) ?: return completion(names, null)
        // A fragment with no context cannot upload, so the chain ends with an error.
        val context = context ?: return completion(names, "Unable to upload the documents")
        KIOBunnyUploadManager.shared.upload(context, file, BunnyLibrary.Plan) { name, error ->
            if (name == null) completion(names, error ?: "Unable to upload ${file.document?.name ?: "a document"}")
            else {
                names.add(name)
                upload(files, index + 1, names, completion)
            }
        }
    }
}
