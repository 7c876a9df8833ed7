package com.valterel.kahunas.interfaces

import com.valterel.kahunas.models.ActivityResultUI
import kotlinx.coroutines.flow.Flow

/**
 * Implemented by activities that relay their onActivityResult deliveries as a flow.
 */
interface StartActivityForResult {
    /**
     * Elements are nullable, so collectors must check before use.
     */
    fun getActivityResult(): Flow<ActivityResultUI?>
}
