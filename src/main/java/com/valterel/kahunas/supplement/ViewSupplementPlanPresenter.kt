/*
 * Shows a supplement plan in the fragment's views. Construction takes the recycler and notes views
 * from the controller's binding and attaches a SupplementAdapter. After that, setPlan either hides
 * the notes block or fills it, and passes the plan's supplement details to that adapter.
 */
package com.valterel.kahunas.supplement

import android.text.Html
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valterel.kahunas.databinding.FragmentViewSupplementPlanBinding
import com.valterel.kahunas.supportingFiles.model.KIOSupplementPlan

class ViewSupplementPlanPresenter(var controller: ViewSupplementPlanFragment) {
    var recycler: RecyclerView? = null
    var notesView: LinearLayout? = null
    var notesTextView: TextView? = null

    init {
        initUI()
    }


    private fun initUI() {
        recycler = (controller.binding as FragmentViewSupplementPlanBinding).recyclerView
        recycler?.adapter = SupplementAdapter()
        //setting note values
        notesView = (controller.binding as FragmentViewSupplementPlanBinding).notesView
        notesTextView = (controller.binding as FragmentViewSupplementPlanBinding).notesTextView
    }

    fun setPlan(plan: KIOSupplementPlan) {
        if (plan.additional_notes.isNullOrEmpty()) {
            notesView?.visibility = View.GONE
        } else {
            notesView?.visibility = View.VISIBLE
            // Newlines become <br> because Html.fromHtml treats raw newlines as spaces, so "a\nb"
            // would otherwise render as "a b".
            notesTextView?.text =
                Html.fromHtml(plan.additional_notes.orEmpty().replace("\n", "<br>"))
        }

        (recycler?.adapter as? SupplementAdapter)?.updateItems(plan.supplement_details)
    }
}
