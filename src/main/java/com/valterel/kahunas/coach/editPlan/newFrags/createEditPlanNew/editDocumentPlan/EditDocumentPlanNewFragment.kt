/*
 * Supplies the shared program editor with this layout's header, save and add buttons, title field,
 * tags field and list, passing "3" and "Documents" to the base class; it adds no fields of its
 * own.
 */
package com.valterel.kahunas.coach.editPlan.newFrags.createEditPlanNew.editDocumentPlan

import com.valterel.kahunas.coach.editPlan.newFrags.createEditPlanNew.EditProgramNewFragment
import com.valterel.kahunas.databinding.FragmentEditDocumentPlanNewBinding

/** Edits a document workout program: title, tags and documents. */
class EditDocumentPlanNewFragment : EditProgramNewFragment<FragmentEditDocumentPlanNewBinding>(
    FragmentEditDocumentPlanNewBinding::inflate, "3", "Documents"
) {

    /**
     * Built from the current binding, so the base class must only call it while the view exists.
     */
    override fun programViews() = ProgramViews(
        binding.headerView, binding.saveButton, binding.addItemButton,
        binding.titleInputText, binding.tagsAutoComplete, binding.recyclerView
    )
}
