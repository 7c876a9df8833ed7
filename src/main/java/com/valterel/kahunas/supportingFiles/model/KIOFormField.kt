/*
 * A form field that keeps its answer as a raw JSON element, which may hold a string, a number or a
 * string array, and converts it on each read and write. The stringValue and arrayValue properties
 * forward to the explicit get/set methods, and the JvmName annotations stop their generated
 * accessors from clashing with those methods on the JVM. hasData checks the string view, the array
 * view and any pending attachments together to decide whether the field has been filled.
 */
package com.valterel.kahunas.supportingFiles.model

import androidx.core.text.HtmlCompat
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive

data class KIOFormField(var value: JsonElement? = null, var label: String? = null, var attachments: ArrayList<String>? = null, var attachmentsThumb: ArrayList<String>? = null, var option: JsonElement? = null, var type: String? = null, var name: String? = null, var unit: String? = null, var required: Boolean? = null, var highlight: Int? = null, var attachmentsToUpload: ArrayList<KIOAttachment>? = null, var key: String? = null, var thumbs: ArrayList<String>? = null) {
    var stringValue: String?
        @JvmName("getStringValueProperty") get() = getStringValue()
        @JvmName("setStringValueProperty") set(newValue) = setStringValue(newValue)

    var arrayValue: ArrayList<String>?
        @JvmName("getArrayValueProperty") get() = getArrayValue()
        @JvmName("setArrayValueProperty") set(newValue) = setStringArrayValue(newValue)

    @get:JvmName("getArrayOptionProperty")
    val arrayOption: ArrayList<String>? get() = getArrayOption()

    fun getStringValue(): String? {
        if (value == null || value?.isJsonNull == true || value?.isJsonArray == true) return null
        // Free-text fields (no unit and not a number type) get HTML markup stripped; other fields
        // only have commas turned into dots, e.g. "3,5" reads as "3.5".
        if (unit.isNullOrEmpty() && type != KIOInputType.number.value) return HtmlCompat.fromHtml(value?.asString ?: "", 0, null, null).toString()

        return value?.asString?.replace(",", ".")
    }

    /**
     * Also drops one trailing dot left by partial input, so "12," becomes "12"; a missing value
     * yields "".
     */
    fun getNumberStringValue() = (getStringValue() ?: "").replace(",", ".").let {
        if (it.endsWith(".")) {
            it.dropLast(1)
        } else {
            it
        }
    }

    fun getArrayValue(): ArrayList<String>? {
        if (value == null || value?.isJsonNull == true || value?.isJsonArray == false) return null
        // Only a JSON array is parsed; a scalar value returns null here, just as an array returns
        // null from getStringValue.
        return Gson().fromJson(value?.asJsonArray, Array<String>::class.java).toCollection(ArrayList())
    }

    fun getArrayOption(): ArrayList<String>? {
        if (option == null || option?.isJsonNull == true || option?.isJsonArray == false) return null
        return Gson().fromJson(option?.asJsonArray, Array<String>::class.java).toCollection(ArrayList())
    }

    fun setStringValue(stringValue: String?) {
        // A null string clears the value (JsonPrimitive refuses null).
        value = stringValue?.let { JsonPrimitive(it) }
    }

    fun setStringArrayValue(arrayValue: ArrayList<String>?) {
        // A null list is stored as JsonNull, which every getter treats as no value.
        value = Gson().toJsonTree(arrayValue)
    }

    fun deleteAttachment(index: Int) {
        // No-op when the list is null; an out-of-range index throws.
        attachmentsToUpload?.removeAt(index)
    }

    fun hasData(): Boolean {
        // A value is either scalar or array, so at most one of the first two checks can find data.
        if (getStringValue().isNullOrEmpty() && getArrayValue().isNullOrEmpty() && attachmentsToUpload.isNullOrEmpty()) return false
        return true
    }
}
