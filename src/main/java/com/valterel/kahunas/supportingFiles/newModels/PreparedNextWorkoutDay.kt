/*
 * Names a plan's workout day by title and position; all fields nullable.
 */
package com.valterel.kahunas.supportingFiles.newModels

data class PreparedNextWorkoutDay(

	val plan_uuid: String? = null,

	val day_title: String? = null,

	val day_position: Int? = null,

)
