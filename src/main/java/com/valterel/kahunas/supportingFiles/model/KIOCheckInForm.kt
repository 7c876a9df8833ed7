package com.valterel.kahunas.supportingFiles.model

import com.google.gson.Gson

/**
 * A form to fill: a check-in, Q&A or daily habits form from the API, or a form the app builds itself
 * (create client, goal). content holds the fields with the values entered so far.
 */
data class KIOCheckInForm(
    override var uuid: String? = null,
    override var title: String? = null,
    var name: String? = null,
    var content: ArrayList<KIOFormField>? = null
) : KIOPlan {

    /** The daily habits form the user record names. */
    constructor(habit_form_id: String?, habit_form_title: String?) : this(uuid = habit_form_id, title = habit_form_title)

    /** A form built in the app from its fields. */
    constructor(formFields: ArrayList<KIOFormField>?) : this(content = formFields)

    /** True when no field holds an answer. */
    @get:JvmName("isEmptyProperty")
    val isEmpty: Boolean get() = isEmpty()

    /**
     * The answers by field key (name for API forms): text as entered, number fields without a
     * trailing dot, several choices as a JSON array; an unanswered field gives "".
     */
    val fieldsMap: HashMap<String, String>
        get() {
            val map = HashMap<String, String>()
            content?.forEach { field ->
                val key = field.key ?: field.name ?: return@forEach
                val array = field.arrayValue
                map[key] = when {
                    array != null -> Gson().toJson(array)
                    field.type == KIOInputType.number.value -> field.getNumberStringValue()
                    else -> field.stringValue ?: ""
                }
            }
            return map
        }

    fun isEmpty(): Boolean = content?.none { it.hasData() } ?: true

    /** Label of the first required field left without an answer, or null when all are answered. */
    fun missedField(): String? =
        content?.firstOrNull { it.required == true && !it.hasData() }?.let { it.label ?: it.name ?: "" }
}
