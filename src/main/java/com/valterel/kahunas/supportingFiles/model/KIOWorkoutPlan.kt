package com.valterel.kahunas.supportingFiles.model

import java.io.Serializable

/**
 * A workout plan. type is a [KIOWorkoutPlanType] value: a detailed plan has its days in
 * workout_plans, a simple one its text in workout_plans_simple, a document plan its files in
 * attachments.
 */
data class KIOWorkoutPlan(
    override var uuid: String? = null,
    override var title: String? = null,
    var id: String? = null,
    var type: String? = null,
    var introduction_text: String? = null,
    var introduction_video: String? = null,
    var workout_plans_simple: String? = null,
    var document_attached: String? = null,
    var attachments: ArrayList<String>? = null,
    var workout_plans: ArrayList<KIOWorkout>? = null
) : KIOPlan, Serializable {

    /**
     * id comes before uuid. Unlike diet and supplement plans, there is no client_uuid fallback.
     */
    override val planId: String?
        get() = id ?: uuid

    /**
     * This gives only document_attached; a document plan's files in attachments are not read here.
     */
    override val docAttached: String?
        get() = document_attached

    /** The day's own name, or "Day n". */
    override fun getDayTitle(index: Int): String? =
        workout_plans?.getOrNull(index)?.name?.takeIf { it.isNotEmpty() } ?: super.getDayTitle(index)
}
