package com.valterel.kahunas.supportingFiles.newModels

/**
 * plan_uuid is the uuid of the new copy.
 */
data class ReplicateWorkoutProgram(
    var plan_uuid: String? = null,
)
