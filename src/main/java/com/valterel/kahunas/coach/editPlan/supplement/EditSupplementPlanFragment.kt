/*
 * Edits a supplement plan whose working copy lives in a fragment-scoped PlanViewModel, so edits
 * survive while another page is on top and this view is rebuilt. onViewCreated fills the view
 * model from the arguments once, then binds the fields and buttons. initHandlers takes supplements
 * handed back through the back stack entry's saved state. Every read or write of the list goes
 * through supplements(), so the adapter, the result handlers and the save request share one
 * ArrayList. Saving needs a non-blank title, copies title and notes into the plan, and sends
 * multipart fields through ApiClient.savePlan; the button is disabled until the callback arrives.
 */
package com.valterel.kahunas.coach.editPlan.supplement

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentEditSupplementPlanBinding
import com.valterel.kahunas.databinding.ItemSupplementBinding
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.navigateTo
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.Extensions.showFailureMessage
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOSupplement
import com.valterel.kahunas.supportingFiles.model.KIOSupplementPlan
import com.valterel.kahunas.supportingFiles.model.KIOWorkoutPlanType
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.uiUtils.Section
import com.google.gson.Gson
import okhttp3.RequestBody

/**
 * Edits a supplement plan ("plan" as JSON, none for a new one): its title, notes and supplements.
 * A supplement is added or edited on AddSupplementFragment, which hands it back under
 * RESULT_FROM_ADD_SUPPLEMENT / RESULT_FROM_EDIT_SUPPLEMENT; a long press removes one.
 */
class EditSupplementPlanFragment :
    BaseFragment<FragmentEditSupplementPlanBinding>(FragmentEditSupplementPlanBinding::inflate) {

    /** The plan being edited, kept while a supplement is edited. */
    class PlanViewModel : ViewModel() {
        /**
         * Null until the first onViewCreated; once it is set, later view rebuilds skip reading the
         * arguments, so edits made so far are kept.
         */
        var plan: KIOSupplementPlan? = null
        /**
         * Sent on save as "for_client": "1" when true, otherwise "0".
         */
        var forClient = false
    }

    private lateinit var viewModel: PlanViewModel
    private val adapter = SupplementsAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the fragment rather than its view, so the plan outlives the view being
        // destroyed while the add-supplement page is shown.
        viewModel = ViewModelProvider(this)[PlanViewModel::class.java]
        // Only the first creation reads the arguments; a missing "forClient" argument reads as
        // false.
        if (viewModel.plan == null) {
            viewModel.forClient = arguments?.getBoolean("forClient") == true
            // Both a missing "plan" and JSON that Gson cannot parse fall back to a new Detailed
            // plan with an empty supplement list.
            viewModel.plan = arguments?.getString("plan")?.let {
                try {
                    Gson().fromJson(it, KIOSupplementPlan::class.java)
                } catch (e: Exception) {
                    null
                }
            } ?: KIOSupplementPlan(type = KIOWorkoutPlanType.Detailed.value, supplement_details = arrayListOf())
        }
        // A plan with no planId counts as new, and saving it sends an empty "uuid".
        binding.headerView.titleTextView.text = if (viewModel.plan?.planId == null) "New Supplement Plan" else "Edit Supplement Plan"
        KIOThemeManager.shared.accentColor()?.let { color ->
            binding.headerView.backButton.imageTintList = ColorStateList.valueOf(color)
            binding.saveButton.backgroundTintList = ColorStateList.valueOf(color)
            binding.addItemButton.backgroundTintList = ColorStateList.valueOf(color)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.titleInputText.setText(viewModel.plan?.title ?: "")
        binding.notesInputText.setText(viewModel.plan?.additional_notes ?: "")
        binding.headerView.backButton.setOnClickListener { activity?.onBackPressed() }
        // Without a supplement, AddSupplementFragment gets only position 0 and no "action", and
        // whatever it returns is appended to the list.
        binding.addItemButton.setOnClickListener { openSupplement(null, 0) }
        binding.saveButton.setOnClickListener { savePressed() }
        initHandlers()
    }

    private fun initHandlers() {
        // With no current back stack entry, no handlers are set and returned supplements are never
        // received.
        val entry = findNavController().currentBackStackEntry ?: return
        val handle = entry.savedStateHandle
        handle.getLiveData<Pair<KIOSupplement, Int?>>("RESULT_FROM_ADD_SUPPLEMENT").observe(viewLifecycleOwner) { result ->
            result ?: return@observe
            // The value is cleared once read, because the LiveData would otherwise replay it to
            // the observer of a rebuilt view and add the same supplement twice.
            handle.remove<Pair<KIOSupplement, Int?>>("RESULT_FROM_ADD_SUPPLEMENT")
            supplements().add(result.first)
            adapter.notifyDataSetChanged()
        }
        handle.getLiveData<Pair<KIOSupplement, Int?>>("RESULT_FROM_EDIT_SUPPLEMENT").observe(viewLifecycleOwner) { result ->
            result ?: return@observe
            handle.remove<Pair<KIOSupplement, Int?>>("RESULT_FROM_EDIT_SUPPLEMENT")
            // A missing or out-of-range position appends instead of replacing; for example,
            // position 2 in a two-item list adds a third item.
            val position = result.second ?: -1
            val list = supplements()
            if (position in list.indices) list[position] = result.first else list.add(result.first)
            adapter.notifyDataSetChanged()
        }
    }

    private fun supplements(): ArrayList<KIOSupplement> {
        // Missing objects are created and stored back, so repeated calls return the same list
        // instead of a fresh empty one each time.
        val plan = viewModel.plan ?: KIOSupplementPlan().also { viewModel.plan = it }
        return plan.supplement_details ?: arrayListOf<KIOSupplement>().also { plan.supplement_details = it }
    }

    private fun openSupplement(supplement: KIOSupplement?, position: Int) {
        // "position" is always set; an edit also passes the supplement as JSON and the result key
        // the other page should answer under.
        val bundle = bundleOf("position" to position)
        supplement?.let {
            bundle.putString("supplement", Gson().toJson(it))
            bundle.putString("action", "RESULT_FROM_EDIT_SUPPLEMENT")
        }
        context?.getActivity()?.topNavController()?.navigateTo(R.id.addSupplementFragment, bundle)
    }

    private fun savePressed() {
        val plan = viewModel.plan ?: return
        val title = binding.titleInputText.text.toString().trim()
        // A title that is empty after trimming stops the save and shows the required-field error
        // on the input.
        if (title.isEmpty()) {
            binding.titleInputText.error = getString(R.string.field_is_required)
            return
        }
        plan.name = title
        // Notes are stored and sent as typed, without trimming.
        plan.additional_notes = binding.notesInputText.text.toString()
        // Values are sent as request bodies: the supplement list is sent as one JSON string, and a
        // missing type falls back to Detailed.
        val params = hashMapOf<String, RequestBody?>(
            "uuid" to ApiClient.toRequestBody(plan.planId ?: ""),
            "title" to ApiClient.toRequestBody(title),
            "type" to ApiClient.toRequestBody(plan.type ?: KIOWorkoutPlanType.Detailed.value),
            "additional_notes" to ApiClient.toRequestBody(plan.additional_notes),
            "supplement_details" to ApiClient.toRequestBody(Gson().toJson(supplements())),
            "for_client" to ApiClient.toRequestBody(if (viewModel.forClient) "1" else "0")
        )
        // "user_uuid" is added only when the plan carries a client_uuid.
        plan.client_uuid?.let { params["user_uuid"] = ApiClient.toRequestBody(it) }
        // Disabled to block a second request until either callback re-enables it.
        binding.saveButton.isEnabled = false
        ApiClient.savePlan(Section.SupplementPlans, params, object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                // The callback can arrive after the view is gone, so the binding is touched only
                // while a view exists.
                if (view != null) binding.saveButton.isEnabled = true
                activity?.showAlert("", "Plan saved", "Ok") { dialog, _ ->
                    dialog.dismiss()
                    // The same check guards leaving the page, since the dialog can outlive the
                    // view.
                    if (view != null) findNavController().navigateUp()
                }
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                if (view != null) binding.saveButton.isEnabled = true
                activity?.showFailureMessage(message)
            }
        })
    }

    private inner class SupplementsAdapter : RecyclerView.Adapter<SupplementsAdapter.ViewHolder>() {
        inner class ViewHolder(val item: ItemSupplementBinding) : RecyclerView.ViewHolder(item.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(ItemSupplementBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            /**
             * Rows read straight from the live list, so notifyDataSetChanged after any change is
             * enough to show it.
             */
            val supplement = supplements()[position]
            holder.item.supplementNameText.text = supplement.name ?: ""
            holder.item.dosageText.text = supplement.dosage ?: ""
            holder.item.whenToTakeText.text = supplement.timings ?: ""
            holder.item.linkIcon.visibility = if (supplement.link.isNullOrBlank()) View.GONE else View.VISIBLE
            holder.itemView.setOnClickListener {
                // The position is read when the row is tapped; NO_POSITION during a layout update
                // makes the tap do nothing.
                val current = holder.bindingAdapterPosition
                if (current != RecyclerView.NO_POSITION) openSupplement(supplements()[current], current)
            }
            holder.itemView.setOnLongClickListener {
                val current = holder.bindingAdapterPosition
                if (current == RecyclerView.NO_POSITION) return@setOnLongClickListener false
                // The deleted index is the one captured at the long press; returning true consumes
                // the press whether or not deletion is confirmed.
                activity?.showAlert("Delete this supplement?", null, "Delete", { dialog, _ ->
                    dialog.dismiss()
                    supplements().removeAt(current)
                    notifyDataSetChanged()
                }, "Cancel", { dialog, _ -> dialog.dismiss() })
                true
            }
        }

        /**
         * Calling supplements() here creates the list if it is missing, so the count is never
         * taken from null.
         */
        override fun getItemCount(): Int = supplements().size
    }
}
