package com.valterel.kahunas.supportingFiles.newModels

/**
 * A record reached in a logged exercise; achievement_type is a KIOAchievementTypes value.
 */
data class Achievement(
    var title: String? = null,
    var achievement_type: Int? = null,
    var old_data: String? = null,
    var new_data: String? = null,
    var weight_unit: String? = null,
)
