/*
 * Holds one workout log history entry and builds a local time string from its UTC timestamp
 * through DateTimeUtils.
 */
package com.valterel.kahunas.supportingFiles.newModels

import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils

data class KIOWorkoutLogHistory(

	val logid : String? = null,

	val user_uuid: String? = null,

	val workout_uuid : String? = null,

	val workout_name : String? = null,

	val plan_uuid : String? = null,

	val workoutplan_name : String? = null,

	var created_at_utc : Long? = null,

	var created_at_local : String? = null
) {
	// Formats created_at_utc in local time and stores the result in created_at_local.
	fun getLocalCreatedAt() : String {
		// A null created_at_utc is treated as 0, so a missing timestamp still yields a formatted
		// string; the mutable field keeps the latest result.
		created_at_local = DateTimeUtils.formatDateTime(DateTimeUtils.convertUnixTimestampToLocalDateTime(created_at_utc ?: 0), "yyyy-MM-dd HH:mm:ss").toString()
		return created_at_local ?: ""
	}
}
