/*
 * Edits an existing supplement or creates a new one, then hands the result back to the previous
 * screen. On first creation the supplement comes from a JSON "supplement" argument, or is a new
 * empty one if that argument is absent; later view creations reuse the one the view model already
 * holds. Its four text fields are filled from the supplement and tinted with the theme accent.
 * Saving requires a title, copies the field text back into the supplement, stores it in the
 * previous back-stack entry's saved state under a key picked by the "action" argument, and
 * navigates up.
 */
package com.valterel.kahunas.coach.editPlan.supplement

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.AddSupplementFragmentBinding
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOSupplement
import com.valterel.kahunas.supportingFiles.setCursorColor
import com.google.gson.Gson

class AddSupplementFragment : BaseFragment<AddSupplementFragmentBinding>(AddSupplementFragmentBinding::inflate) {

    private lateinit var viewModel : AddSupplementViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[AddSupplementViewModel::class.java]
        // The view model survives configuration changes, so the arguments are parsed only when it
        // has no supplement yet.
        if(viewModel.supplement == null){
            if(arguments?.get("supplement") != null){
                viewModel.supplement = Gson().fromJson(arguments?.getString("supplement"), KIOSupplement::class.java)
            }else{
                viewModel.supplement = KIOSupplement()
            }
        }
        setData()
        setTheme()
        binding.cancelButton.setOnClickListener { activity?.onBackPressed() }
        binding.addButton?.setOnClickListener {
            savePressed()
        }

    }

    fun savePressed(){
        // Only the title is required; empty dosage, timing or link fields are stored as empty
        // strings.
        if(binding.titleInputText?.text.isNullOrEmpty()){
            binding.titleInputText?.error = getString(R.string.field_is_required)
        }else{
            viewModel.supplement?.name = binding.titleInputText.text.toString()
            viewModel.supplement?.dosage = binding.dosageInputText.text.toString()
            viewModel.supplement?.timings = binding.whenToTakeInputText.text.toString()
            viewModel.supplement?.link = binding.linkInputText.text.toString()
            // Hand the supplement back to the previous screen through its saved state
            viewModel.supplement?.let {
                // An edit result carries the "position" argument, which reads as 0 if absent; an
                // add result always carries 0.
                if(arguments?.getString("action") == "RESULT_FROM_EDIT_SUPPLEMENT"){
                    findNavController().previousBackStackEntry?.savedStateHandle?.set("RESULT_FROM_EDIT_SUPPLEMENT", Pair(it, arguments?.getInt("position")))
                }else{
                    findNavController().previousBackStackEntry?.savedStateHandle?.set("RESULT_FROM_ADD_SUPPLEMENT", Pair(it, 0))
                }
            }
            // Runs after the result is set, so the previous screen finds it in its saved state
            // when it comes back.
            findNavController().navigateUp()
        }
    }

    fun setData(){
        // Null supplement fields show as empty text.
        binding.titleInputText.setText(viewModel.supplement?.name ?: "")
        binding.dosageInputText.setText(viewModel.supplement?.dosage ?: "")
        binding.whenToTakeInputText.setText(viewModel.supplement?.timings ?: "")
        binding.linkInputText.setText(viewModel.supplement?.link ?: "")
    }

    fun setTheme(){
        // With no accent color, the layout's default colors stay.
        KIOThemeManager.shared.accentColor()?.toInt()?.let { accentColor ->
            binding.cancelButton?.setTextColor(accentColor)
            binding.addButton?.backgroundTintList = ColorStateList.valueOf(accentColor)
            binding.titleInputText.setCursorColor(requireContext(), accentColor)
            binding.dosageInputText.setCursorColor(requireContext(), accentColor)
            binding.whenToTakeInputText.setCursorColor(requireContext(), accentColor)
            binding.linkInputText.setCursorColor(requireContext(), accentColor)
        }
    }

}
