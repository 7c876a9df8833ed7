package com.valterel.kahunas.supportingFiles.model

/**
 * What the plan screens and plan lists read from any plan (workout, diet, supplement plan or a
 * check-in form shown in a plan list).
 */
interface KIOPlan {
    /**
     * Each plan supplies its own title; planId, docAttached and getDayTitle may keep their
     * defaults.
     */
    val title: String?
    val uuid: String?

    /** The id the full plan is loaded by; the uuid unless the plan has another one. */
    val planId: String? get() = uuid

    /** Link of the document attached to the plan, if any. */
    val docAttached: String? get() = null

    /** Tab title of the plan's day at index. */
    fun getDayTitle(index: Int): String? = "Day ${index + 1}"
}
