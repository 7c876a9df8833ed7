package com.valterel.kahunas.supportingFiles.model

import androidx.documentfile.provider.DocumentFile

/**
 * A file picked to send (chat message, check-in field, plan document) or, with alreadyUploaded, one
 * already on the server and known by its fileName. A photo or video comes as miMedia (a local
 * path), any other file as document; document is not kept when the owner is saved as JSON.
 */
data class KIOAttachment(
    val miMedia: Media? = null,
    @Transient
    var document: DocumentFile? = null,
    var fileName: String? = null,
    var alreadyUploaded: Boolean = false
) {
    /**
     * A picked photo or video; mediaPath is its local file path.
     */
    data class Media(
        var mediaPath: String? = null
    )
}
