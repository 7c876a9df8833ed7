package com.valterel.kahunas.supportingFiles.model

/**
 * One habit question over a week: each day holds the HabitOption value answered that day (null when
 * nothing was logged) and avg the week's summary text.
 */
data class KIODailyHabit(
    var question: String? = null,
    var monday: String? = null,
    var tuesday: String? = null,
    var wednesday: String? = null,
    var thursday: String? = null,
    var friday: String? = null,
    var saturday: String? = null,
    var sunday: String? = null,
    var avg: String? = null
)
