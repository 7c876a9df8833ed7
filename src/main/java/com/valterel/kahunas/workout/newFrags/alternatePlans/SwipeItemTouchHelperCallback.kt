package com.valterel.kahunas.workout.newFrags.alternatePlans

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.uiUtils.SwipeHelper

/**
 * Swiping an assigned program to the left uncovers its delete button (rightmost) and its edit
 * button, both made by the provider for the row's position.
 */
class SwipeItemTouchHelperCallback(
    recyclerView: RecyclerView,
    private val provider: AlternateWorkoutPlansProviderNew,
    private val context: Context
) : SwipeHelper(recyclerView) {

    /**
     * Both buttons are made for this position, so their listeners act on the row that was swiped.
     */
    override fun instantiateUnderlayButton(position: Int): List<SwipeHelper.UnderlayButton> =
        listOf(provider.deleteButton(position, context), provider.editButton(position, context))
}
