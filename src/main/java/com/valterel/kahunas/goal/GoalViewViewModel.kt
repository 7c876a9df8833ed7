/*
 * Holds the user and goal for the goal screens and builds a three-field form (name, date, notes)
 * in currentCheckIn, reusing the form handling of its parent class. initForm fills each field from
 * currentGoal when a goal is present. The constructor calls it while currentGoal is still empty,
 * so the fields start blank. A later call with force = true rebuilds the form from whatever goal
 * has been set since then.
 */
package com.valterel.kahunas.goal

import androidx.lifecycle.MutableLiveData
import com.valterel.kahunas.checkIn.fillCheckIn.FillCheckInViewModel
import com.valterel.kahunas.supportingFiles.model.KIOCheckInForm
import com.valterel.kahunas.supportingFiles.model.KIOFormField
import com.valterel.kahunas.supportingFiles.model.KIOGoal
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils
import org.joda.time.DateTimeZone
import kotlin.collections.arrayListOf

class GoalViewViewModel : FillCheckInViewModel() {

    /**
     * Overridden so this class supplies its own form instead of the parent's check-in form.
     */
    override var currentCheckIn: MutableLiveData<KIOCheckInForm> = MutableLiveData()
    var currentUser: MutableLiveData<KIOUser> = MutableLiveData()
    var currentGoal: MutableLiveData<KIOGoal?> = MutableLiveData()


    init {
        initForm()
    }

    /**
     * Without force, an existing form is kept, so a repeated call cannot wipe values already
     * entered.
     */
    fun initForm(force: Boolean = false) {
        if (currentCheckIn.value == null || force) {
            val field1 = KIOFormField(
                label = "Goal/Competition name",
                type = "text",
                key = "name",
                required = true
            )
            // Pre-filled only when a goal is held, as when editing; otherwise the field starts
            // empty.
            currentGoal.value?.name?.also { name -> field1.setStringValue(name) }

            val field2 = KIOFormField(
                label = "Competition date",
                type = "date",
                key = "date_utc",
                required = true
            )
            // The date is shown as "dd MMM, yyyy" in UTC, as GoalEditFragment stores it (midnight
            // UTC), matching the view screen's formatting.
            currentGoal?.value?.date_utc?.also { unixTimestamp ->
                val dateTime = DateTimeUtils.convertUnixTimestampToLocalDateTime(unixTimestamp.toLong())
                field2.setStringValue(DateTimeUtils.formatDateTimeWithZone(dateTime, "dd MMM, yyyy", DateTimeZone.UTC))
            }

            val field3 = KIOFormField(
                label = "Notes",
                type = "textarea",
                key = "notes",
                required = true
            )
            currentGoal.value?.notes?.also { notes -> field3.setStringValue(notes) }

            val formFields = arrayListOf<KIOFormField>(field1, field2, field3)

            // Replacing the value notifies observers of currentCheckIn with the newly built form.
            currentCheckIn.value = KIOCheckInForm(
                formFields = formFields
            )
        }
    }
}
