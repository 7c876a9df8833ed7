package com.valterel.kahunas.supportingFiles.model.temp

import com.valterel.kahunas.supportingFiles.model.KIOAttachment
import com.valterel.kahunas.supportingFiles.model.KIOCheckInForm
import com.valterel.kahunas.supportingFiles.model.KIOFormField

/**
 * A sent check-in loaded to be edited: its uuid, its form's name, when it was sent (Unix seconds)
 * and its fields with the answers given. Files already sent are listed in each field's attachments.
 */
data class EditCheckIn(
    var uuid: String? = null,
    var checkin_name: String? = null,
    var date_utc: Long? = null,
    var fields: ArrayList<KIOFormField>? = null
) {
    /**
     * The check-in as a form to fill again, under the check-in's uuid; each field's sent files
     * become attachments marked alreadyUploaded, so removing one deletes it on the server.
     */
    fun convertToKIOCheckInForm(): KIOCheckInForm {
        // Only fields with sent files and no upload list yet get one, so repeated calls add no
        // duplicates and keep pending uploads.
        fields?.forEach { field ->
            if (!field.attachments.isNullOrEmpty() && field.attachmentsToUpload.isNullOrEmpty()) {
                field.attachmentsToUpload = ArrayList(field.attachments.orEmpty().map {
                    KIOAttachment(fileName = it, alreadyUploaded = true)
                })
            }
        }
        // The fields are changed in place, so this check-in's own fields also hold the marked
        // attachments.
        return KIOCheckInForm(uuid = uuid, title = checkin_name, content = fields)
    }
}
