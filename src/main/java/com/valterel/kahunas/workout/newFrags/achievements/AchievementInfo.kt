package com.valterel.kahunas.workout.newFrags.achievements

/**
 * An achievement the API reports for a logged exercise; achievementType is a KIOAchievementTypes value.
 */
data class AchievementInfo(
    var title: String? = null,
    var achievementType: Int? = null,
    var oldData: String? = null,
    var newData: String? = null,
    var weightUnit: String? = null
)
