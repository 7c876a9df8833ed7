/*
 * Holds a selected type index, date and time in a ViewModel, so they outlive configuration
 * changes.
 */
package com.valterel.kahunas.logWorkout.logCardio

import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils
import org.joda.time.DateTime

class LogCardioViewModel : ViewModel() {
    /**
     * Starts at index 0 until another type is set.
     */
    var selectedType = 0
    var selectedDate: DateTime = DateTimeUtils.getCurrentDateTimeUTC()
    var selectedTime: DateTime = DateTimeUtils.getCurrentDateTimeUTC()
}
