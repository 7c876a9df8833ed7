package com.valterel.kahunas.coach.editPlan.supplement

import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.model.KIOSupplement

/**
 * The supplement being added or edited, kept across recreation.
 */
class AddSupplementViewModel : ViewModel() {
    /**
     * Null until set. It lives as long as the ViewModel, across recreation.
     */
    var supplement: KIOSupplement? = null
}
