package com.valterel.kahunas.supportingFiles.model

/**
 * A supplement plan. type "3" is a document plan (its files are in attachments); other plans list
 * their supplements in supplement_details.
 */
data class KIOSupplementPlan(
    override var uuid: String? = null,
    var id: String? = null,
    var name: String? = null,
    var supplementplanName: String? = null,
    var client_uuid: String? = null,
    var type: String? = null,
    var additional_notes: String? = null,
    var supplement_details: ArrayList<KIOSupplement>? = null,
    var attachments: ArrayList<String>? = null
) : KIOPlan {

    /** The plan's name, or the name the client record gives it when the plan has none. */
    override val title: String?
        get() = name.takeUnless { it.isNullOrEmpty() } ?: supplementplanName

    /**
     * The plan's id, else its uuid; a plan opened from a notification carries only the client's
     * uuid, which then stands for the client's plan.
     */
    override val planId: String?
        get() = id ?: uuid ?: client_uuid
}
