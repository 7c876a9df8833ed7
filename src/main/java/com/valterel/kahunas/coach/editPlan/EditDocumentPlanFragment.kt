/*
 * Edits a document-type plan from the workout, supplement or diet section. The arguments are read
 * once into a view model that survives recreation. Its documents list mixes existing links
 * (String) and newly picked attachments; the adapter shows that list, and every add or delete
 * pushes it again. Saving first checks the title, then uploads the list in order, turning each
 * attachment into a stored name. Only when every item succeeds does it post the title, names and
 * client flag to the section's save endpoint.
 */
package com.valterel.kahunas.coach.editPlan

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentEditDocumentPlanBinding
import com.valterel.kahunas.supportingFiles.AttachmentsHelper
import com.valterel.kahunas.supportingFiles.BunnyLibrary
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.Extensions.showFailureMessage
import com.valterel.kahunas.supportingFiles.KIOBunnyUploadManager
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOAttachment
import com.valterel.kahunas.supportingFiles.model.KIODietPlan
import com.valterel.kahunas.supportingFiles.model.KIODietPlanType
import com.valterel.kahunas.supportingFiles.model.KIOFileType
import com.valterel.kahunas.supportingFiles.model.KIOPlan
import com.valterel.kahunas.supportingFiles.model.KIOSupplementPlan
import com.valterel.kahunas.supportingFiles.model.KIOWorkoutPlan
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.uiUtils.Section
import com.valterel.kahunas.viewPlanContainer.DocumentAttachmentsAdapter
import com.google.gson.Gson
import okhttp3.RequestBody

/**
 * Edits a document plan of any kind ("type", a Section; "plan" as JSON): its title and its
 * documents, the ones it has (links) and files picked here, which are uploaded when saving.
 */
class EditDocumentPlanFragment : BaseFragment<FragmentEditDocumentPlanBinding>(FragmentEditDocumentPlanBinding::inflate) {

    /** The plan's title, its documents (links, then files picked) and section, kept across recreation. */
    class DocumentsViewModel : ViewModel() {
        /**
         * Decides both which plan class the JSON is parsed into and which section the save goes
         * to, and is passed to the adapter. Anything other than workout or supplement is parsed as
         * a diet plan.
         */
        var section: Section = Section.DietPlans
        var plan: KIOPlan? = null
        var title: String? = null
        /**
         * Holds String links from the loaded plan and KIOAttachment files picked here; upload
         * skips any other element.
         */
        val documents: ArrayList<Any> = ArrayList()
        var forClient = false
        /**
         * Set on the first argument read, so a recreated view does not append the plan's links to
         * documents a second time.
         */
        var loaded = false
    }

    private lateinit var viewModel: DocumentsViewModel
    private lateinit var attachmentsHelper: AttachmentsHelper
    /**
     * Lazy because it reads viewModel.section, so its first use must come after the view model is
     * fetched and loadArguments has run, as it does in onViewCreated.
     */
    private val adapter by lazy { DocumentAttachmentsAdapter(viewModel.section) { position -> deletePressed(position) } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[DocumentsViewModel::class.java]
        attachmentsHelper = AttachmentsHelper(this)
        if (!viewModel.loaded) loadArguments()
        binding.headerView.titleTextView.text = "Edit Plan"
        KIOThemeManager.shared.accentColor()?.let { color ->
            binding.headerView.backButton.imageTintList = ColorStateList.valueOf(color)
            binding.saveButton.backgroundTintList = ColorStateList.valueOf(color)
            binding.addItemButton.backgroundTintList = ColorStateList.valueOf(color)
        }
        binding.titleInputText.setText(viewModel.title ?: "")
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        adapter.updateArrayItems(viewModel.documents)
        binding.headerView.backButton.setOnClickListener { activity?.onBackPressed() }
        binding.addItemButton.setOnClickListener {
            // Picked files go after the existing documents. The view check is needed because the
            // picker may answer after this view is destroyed, when binding is unusable.
            attachmentsHelper.attachFile(KIOFileType.Document) { files ->
                viewModel.documents.addAll(files)
                if (view != null) adapter.updateArrayItems(viewModel.documents)
            }
        }
        binding.saveButton.setOnClickListener { savePressed() }
    }

    private fun loadArguments() {
        viewModel.loaded = true
        // A missing or non-Section "type" falls back to diet plans.
        viewModel.section = arguments?.getSerializable("type") as? Section ?: Section.DietPlans
        viewModel.forClient = arguments?.getBoolean("forClient") == true
        val json = arguments?.getString("plan")
        // A missing or unreadable "plan" yields no plan. The screen then opens with no title and
        // no documents, and saving sends an empty uuid.
        val plan: KIOPlan? = try {
            when (viewModel.section) {
                Section.WorkoutPlans -> Gson().fromJson(json, KIOWorkoutPlan::class.java)
                Section.SupplementPlans -> Gson().fromJson(json, KIOSupplementPlan::class.java)
                else -> Gson().fromJson(json, KIODietPlan::class.java)
            }
        } catch (e: Exception) {
            null
        }
        viewModel.plan = plan
        viewModel.title = plan?.title
        // The plan's own attachments list wins. Only when it is null is the single docAttached
        // used; for example, a plan with null attachments and a docAttached value starts with just
        // that one document.
        val links = when (plan) {
            is KIOWorkoutPlan -> plan.attachments
            is KIOSupplementPlan -> plan.attachments
            is KIODietPlan -> plan.attachments
            else -> null
        } ?: plan?.docAttached?.let { arrayListOf(it) }
        links?.forEach { viewModel.documents.add(it) }
    }

    private fun deletePressed(position: Int) {
        activity?.showAlert("Delete this document?", null, "Delete", { dialog, _ ->
            dialog.dismiss()
            // The index is checked again because the list may have changed while the dialog was
            // open.
            if (position in viewModel.documents.indices) viewModel.documents.removeAt(position)
            if (view != null) adapter.updateArrayItems(viewModel.documents)
        }, "Cancel", { dialog, _ -> dialog.dismiss() })
    }

    private fun savePressed() {
        val title = binding.titleInputText.text.toString().trim()
        if (title.isEmpty()) {
            binding.titleInputText.error = getString(R.string.field_is_required)
            return
        }
        viewModel.title = title
        // The button stays disabled until the upload chain and the save answer, so a second tap
        // cannot start a second upload and save; every failure path re-enables it.
        binding.saveButton.isEnabled = false
        upload(0, ArrayList()) { names, error ->
            if (error != null) {
                if (view != null) binding.saveButton.isEnabled = true
                activity?.showFailureMessage(error)
                return@upload
            }
            // "attachments" is a JSON array of every name in list order, such as
            // ["menu.pdf","new.pdf"]. The type is always the documents type, whatever the section.
            val params = hashMapOf<String, RequestBody?>(
                "uuid" to ApiClient.toRequestBody(viewModel.plan?.planId ?: ""),
                "title" to ApiClient.toRequestBody(title),
                "type" to ApiClient.toRequestBody(KIODietPlanType.Documents.value),
                "attachments" to ApiClient.toRequestBody(Gson().toJson(names)),
                "for_client" to ApiClient.toRequestBody(if (viewModel.forClient) "1" else "0")
            )
            ApiClient.savePlan(viewModel.section, params, object : ApiHelper.ApiRequestCallback {
                override fun onResponse(response: ApiResponse?) {
                    if (view != null) binding.saveButton.isEnabled = true
                    activity?.showAlert("", "Plan saved", "Ok") { dialog, _ ->
                        dialog.dismiss()
                        if (view != null) findNavController().navigateUp()
                    }
                }

                override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                    if (view != null) binding.saveButton.isEnabled = true
                    activity?.showFailureMessage(message)
                }
            })
        }
    }

    /** The documents as stored names: links kept as they are, picked files uploaded one by one. */
    private fun upload(index: Int, names: ArrayList<String>, completion: (ArrayList<String>, String?) -> Unit) {
        // The recursion ends past the last index and hands back all names with no error.
        val item = viewModel.documents.getOrNull(index) ?: return completion(names, null)
        // Items are handled one at a time: each next step starts only from the previous one's
        // callback, so names stay in documents order, and elements of other types are skipped. The
        // first failed upload stops the chain, passing the names so far plus the error, which
        // savePressed reports without saving.
        when (item) {
            is String -> {
                names.add(item)
                upload(index + 1, names, completion)
            }
            is KIOAttachment -> {
                // Without a context the chain stops with an error instead of uploading.
                val context = context ?: return completion(names, "Unable to upload the documents")
                KIOBunnyUploadManager.shared.upload(context, item, BunnyLibrary.Plan) { name, error ->
                    if (name == null) completion(names, error ?: "Unable to upload ${item.document?.name ?: "a document"}")
                    else {
                        names.add(name)
                        upload(index + 1, names, completion)
                    }
                }
            }
            else -> upload(index + 1, names, completion)
        }
    }
}
