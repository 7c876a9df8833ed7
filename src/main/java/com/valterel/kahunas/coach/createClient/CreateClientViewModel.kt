/*
 * Builds the fixed field list of a create-client form and keeps three of its dropdowns in step
 * with lists of packages, initial Q&A forms and check-in forms. The init block builds the fields
 * and publishes them as one KIOCheckInForm, but only while currentCheckIn has no value. Each
 * reload method finds one field by name and rewrites its option list from the titles in its
 * backing list. Each get...Id method maps a chosen title back to that item's uuid. The dropdowns
 * show choices only after their list is filled and its reload is called once the form exists.
 */
package com.valterel.kahunas.coach.createClient

import androidx.lifecycle.MutableLiveData
import com.valterel.kahunas.checkIn.fillCheckIn.FillCheckInViewModel
import com.valterel.kahunas.supportingFiles.model.KIOCheckInForm
import com.valterel.kahunas.supportingFiles.model.KIOFormField
import com.valterel.kahunas.supportingFiles.model.KIOPackage
import com.google.gson.Gson
import com.google.gson.JsonPrimitive

class CreateClientViewModel : FillCheckInViewModel() {
    /**
     * Holds the form being filled; a freshly created MutableLiveData has no value, so the init
     * block always builds the fields at construction.
     */
    override var currentCheckIn: MutableLiveData<KIOCheckInForm> = MutableLiveData()
    /**
     * Source of the package_plan options and of the uuids returned by getPackageId; nothing in
     * this class adds to it.
     */
    var packages: ArrayList<KIOPackage> = arrayListOf()
    var qnaForms: ArrayList<KIOCheckInForm> = arrayListOf()
    var checkInForms: ArrayList<KIOCheckInForm> = arrayListOf()

    /**
     * Fields go into content in the order they are added here, and each later lookup finds a field
     * by its name string.
     */
    init {
        if (currentCheckIn.value == null) {
            var checkInContent = ArrayList<KIOFormField>()
            checkInContent.add(
                KIOFormField(
                    label = "First Name",
                    type = "text",
                    name = "firstname",
                    required = true
                )
            )
            checkInContent.add(
                KIOFormField(
                    label = "Last Name",
                    type = "text",
                    name = "lastname",
                    required = true
                )
            )
            checkInContent.add(
                KIOFormField(
                    label = "Email",
                    type = "text",
                    name = "email",
                    required = true
                )
            )
            checkInContent.add(
                KIOFormField(
                    label = "Phone",
                    type = "text",
                    name = "phone"
                )
            )
            checkInContent.add(
                KIOFormField(
                    label = "Payment plan/package",
                    type = "dropdown",
                    name = "package_plan"
                )
            )
            // This runs before currentCheckIn is set at the end of init, so the check in
            // reloadPackages fails and no options are set here; the same holds for the two reload
            // calls below.
            reloadPackages()
            var numberList: List<String> = listOf("Yes", "No")
            checkInContent.add(
                KIOFormField(
                    label = "Does this client need to pay?",
                    type = "radio",
                    name = "is_pay",
                    option = Gson().toJsonTree(numberList),
                    required = true
                )
            )
            checkInContent.add(
                KIOFormField(
                    label = "Plan start date",
                    type = "date",
                    name = "plan_start_date"
                )
            )
            checkInContent.add(
                KIOFormField(
                    label = "Payment start date",
                    type = "date",
                    name = "payment_start_date"
                )
            )
            checkInContent.add(
                KIOFormField(
                    label = "Initial Q&A",
                    type = "dropdown",
                    name = "questionnaire_form"
                )
            )
            reloadInitQnAForms()
            checkInContent.add(
                KIOFormField(
                    label = "Check in form",
                    type = "dropdown",
                    name = "checkin_uuid"
                )
            )
            reloadCheckInForms()
            val daysOfWeek: List<String> = listOf(
                "Monday",
                "Tuesday",
                "Wednesday",
                "Thursday",
                "Friday",
                "Saturday",
                "Sunday"
            )
            checkInContent.add(
                KIOFormField(
                    label = "Check in day(s)",
                    type = "checkbox",
                    name = "check_in_day",
                    option = Gson().toJsonTree(daysOfWeek),
                    required = true
                )
            )
            checkInContent.add(
                KIOFormField(
                    label = "Upload a welcome pack",
                    type = "document",
                    name = "welcome_pack"
                )
            )
            // Both allow_* radios start on "No", which is index 1 of their Yes/No list, while
            // is_pay has no preset value but is required.
            var choiceList: List<String> = listOf("Yes", "No")
            checkInContent.add(
                KIOFormField(
                    label = "Do you want this client to add a goal/competition?",
                    type = "radio",
                    name = "allow_competition",
                    option = Gson().toJsonTree(choiceList),
                    value = JsonPrimitive(choiceList[1])
                )
            )
            var choiceList2: List<String> = listOf("Yes", "No")
            checkInContent.add(
                KIOFormField(
                    label = "Do you want to show exercises to this client?",
                    type = "radio",
                    name = "allow_exercises",
                    option = Gson().toJsonTree(choiceList2),
                    value = JsonPrimitive(choiceList2[1])
                )
            )
            // Setting the value publishes the whole form at once, so observers see it only after
            // every field has been added.
            currentCheckIn.value = KIOCheckInForm(content = checkInContent)
        }
    }

    fun reloadPackages() {
        // Null titles become empty strings, so packages titled "Gold" and null give the options
        // ["Gold", ""].
        val packageTypes = packages.map { it.title ?: "" }
        if (currentCheckIn.value?.content?.isNotEmpty() == true) {
            val temp = currentCheckIn.value?.content
            // The !! cannot throw here because the check above has already confirmed that content
            // is non-null and non-empty.
            for (checkIn in temp!!) {
                if (checkIn?.name == "package_plan") {
                    // The whole option list is replaced with a JSON array, and every field with
                    // this name is updated, not just the first.
                    checkIn.option = Gson().toJsonTree(packageTypes)
                }
            }
        }
    }
    fun getPackageId(title: String?): String? {
        // Duplicate titles resolve to the earliest package in the list. No match, or a match
        // without a uuid, yields null.
        val kiopackage = packages.firstOrNull { it.title == title }
        return kiopackage?.uuid
    }

    fun reloadInitQnAForms() {
        // Follows the same steps as reloadPackages, but builds the options from qnaForms titles
        // and targets the questionnaire_form field.
        val formTypes = qnaForms.map { it.title ?: "" }
        if (currentCheckIn.value?.content?.isNotEmpty() == true) {
            val temp = currentCheckIn.value?.content
            for (checkIn in temp!!) {
                if (checkIn?.name == "questionnaire_form") {
                    checkIn.option = Gson().toJsonTree(formTypes)
                }
            }
        }
    }
    fun getQnAFormId(title: String?): String? {
        // The first form whose title equals the chosen one wins, and no match gives null.
        val qnaForm = qnaForms.firstOrNull { it.title == title }
        return qnaForm?.uuid
    }

    fun reloadCheckInForms() {
        // Follows the same steps as reloadPackages, but builds the options from checkInForms
        // titles and targets the checkin_uuid field.
        val formTypes = checkInForms.map { it.title ?: "" }
        if (currentCheckIn.value?.content?.isNotEmpty() == true) {
            val temp = currentCheckIn.value?.content
            for (checkIn in temp!!) {
                if (checkIn?.name == "checkin_uuid") {
                    checkIn.option = Gson().toJsonTree(formTypes)
                }
            }
        }
    }
    fun getCheckInId(title: String?): String? {
        // The first form whose title equals the chosen one wins, and no match gives null.
        val checkIn = checkInForms.firstOrNull { it.title == title }
        return checkIn?.uuid
    }
}
