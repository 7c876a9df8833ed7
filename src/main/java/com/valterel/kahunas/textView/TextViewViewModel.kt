package com.valterel.kahunas.textView

import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.model.KIODocumentType
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.uiUtils.Section

/**
 * What the text, edit text and document screens show, seeded from their arguments once so that it
 * outlives a configuration change: the text or document link, its title, the section it belongs to
 * (Notes and Cardio text is saved for currentUser) and the document's kind.
 */
class TextViewViewModel : ViewModel() {
    /**
     * Every field starts null until the screen seeds it from its arguments.
     */
    var text: String? = null
    var title: String? = null
    var type: Section? = null
    /**
     * Only Notes and Cardio text is saved for this user.
     */
    var currentUser: KIOUser? = null
    /**
     * The document screen reads this link and documentType; the text screens leave them unset.
     */
    var docUrl: String? = null
    var documentType: KIODocumentType? = null
}
