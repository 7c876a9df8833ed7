package com.valterel.kahunas.supportingFiles.model

import android.view.View

/**
 * A diet plan. type is a [KIODietPlanType] value (each day may carry its own); a document plan has
 * its files in attachments. settings names the macros a client is shown ("summary", "calories",
 * "protein", "carbs", "fats").
 */
data class KIODietPlan(
    override var uuid: String? = null,
    var dietplan_id: String? = null,
    var name: String? = null,
    var dietplan_name: String? = null,
    var client_uuid: String? = null,
    var type: String? = null,
    var diet_days: ArrayList<KIODietDay>? = null,
    var document_attached: String? = null,
    var attachments: ArrayList<String>? = null,
    var settings: ArrayList<String>? = null
) : KIOPlan {

    /**
     * Only the id and dietplan_name are set, so title falls back to dietplan_name while name stays
     * null.
     */
    constructor(planId: String?, title: String?) : this(dietplan_id = planId, dietplan_name = title)

    /** The plan's name, or the name the client record gives it when the plan has none. */
    override val title: String?
        get() = name.takeUnless { it.isNullOrEmpty() } ?: dietplan_name

    /**
     * The plan's id, else its uuid; a plan opened from a notification carries only the client's
     * uuid, which then stands for the client's plan.
     */
    override val planId: String?
        get() = dietplan_id ?: uuid ?: client_uuid

    override val docAttached: String?
        get() = document_attached

    /** The day's own title, or "Day n". */
    override fun getDayTitle(index: Int): String? =
        diet_days?.getOrNull(index)?.diet_plan_day?.takeIf { it.isNotEmpty() } ?: super.getDayTitle(index)

    /**
     * Applies settings to the macro views: each view shows only when settings names it. Without
     * settings the views stay as they are.
     */
    fun updateMacrosVisibility(summaryView: View?, caloriesView: View?, proteinView: View?, fatView: View?, carbsView: View?) {
        // When there are no settings, this returns before touching any view, so each keeps its
        // current visibility.
        val shown = settings ?: return
        // Each view is hidden when its key is absent. A null view is skipped.
        summaryView?.visibility = if (shown.contains("summary")) View.VISIBLE else View.GONE
        caloriesView?.visibility = if (shown.contains("calories")) View.VISIBLE else View.GONE
        proteinView?.visibility = if (shown.contains("protein")) View.VISIBLE else View.GONE
        // The keys are "fats" and "carbs", not the "fat" and "carbohydrate" used for macro fields.
        fatView?.visibility = if (shown.contains("fats")) View.VISIBLE else View.GONE
        carbsView?.visibility = if (shown.contains("carbs")) View.VISIBLE else View.GONE
    }
}
