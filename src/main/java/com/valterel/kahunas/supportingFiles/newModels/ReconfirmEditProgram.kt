package com.valterel.kahunas.supportingFiles.newModels

/**
 * child_coach_editing_others_plan is 1 when the plan belongs to another coach, 0 otherwise;
 * assigned_to is the number of clients the plan is assigned to.
 */
data class ReconfirmEditProgram(
    var child_coach_editing_others_plan: Int? = null,
    var assigned_to: Int? = null,
)
