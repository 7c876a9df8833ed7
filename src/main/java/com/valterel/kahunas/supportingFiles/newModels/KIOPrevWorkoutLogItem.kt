/*
 * Holds one exercise from a workout log with its achievements and logged data; every property is
 * nullable and defaults to null.
 */
package com.valterel.kahunas.supportingFiles.newModels

data class KIOPrevWorkoutLogItem(

	val achievement: List<Achievement>? = null,

	val exercise_name : String? = null,

	val exercise_order : Int? = null,

	val exercise_type : Int? = null,

	val exercise_uuid : String? = null,

	val logged_data : List<LoggedData>? = null,

	val logid : String? = null,

	val workout_exercise_uuid : String? = null,


)
