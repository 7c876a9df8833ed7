/*
 * Shows each entry of the view model's current check-in form as one list row, with the row layout
 * chosen by the entry's input type. getItemViewType turns the type name into a KIOInputType
 * ordinal and onCreateViewHolder turns it back, so both depend on the enum's order.
 */
package com.valterel.kahunas.checkIn.fillCheckIn

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.supportingFiles.AttachmentsHelper
import com.valterel.kahunas.supportingFiles.model.KIOInputType

class FillCheckInAdapter(
    var viewModel: FillCheckInViewModel,
    var attachmentsHelper: AttachmentsHelper?,
    var isEditRequest: Boolean? = null
) : RecyclerView.Adapter<FormInputViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FormInputViewHolder {
        val inputType = KIOInputType.values()[viewType]
        val inputView = LayoutInflater.from(parent.context).inflate(inputType.resId, parent, false)
        return FormInputViewHolder(inputView, inputType, attachmentsHelper) {
            // Only an explicit false saves; a null or true edit flag skips the save.
            if (isEditRequest == false) {
                viewModel.saveData()
            }
        }
    }

    override fun onBindViewHolder(holder: FormInputViewHolder, position: Int) {
        holder.bind(viewModel.currentCheckIn.value?.content?.get(position))
    }

    override fun getItemCount(): Int {
        val checkIn = viewModel.currentCheckIn.value
        return checkIn?.content?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        try {
            val checkIn = viewModel.currentCheckIn.value
            val inputData = checkIn?.content?.get(position)
            // A missing or unknown type name makes valueOf throw, and the row falls back to view
            // type 0, the enum's first entry.
            val inputType = KIOInputType.valueOf(inputData?.type ?: "")
            return inputType.ordinal

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }

}
