package standin.api

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Locale

private val attachmentTypes = setOf("file", "video", "document")
private val dayNames = listOf("monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday")
private val dayMonth = DateTimeFormatter.ofPattern("d MMM", Locale.US)
private val dayMonthYear = DateTimeFormatter.ofPattern("d MMM, yyyy", Locale.US)
private val monthYear = DateTimeFormatter.ofPattern("MMMM yyyy", Locale.US)

internal fun checkInRoutes(server: StandInServer) = with(server) {
    // ---- forms ----

    route("GET", "/api/checkin-forms") { c ->
        val coach = coachOf(c)
        val forms = store.table("forms").filter { it.s("kind") == "checkin" && it.s("coach_uuid") == coach }
        page(c, forms.map { it.deepCopy() }, "No check-in forms found")
    }

    route("GET", "/api/checkin-form/{uuid}") { c -> Reply(form(c.p("uuid"), "checkin", "habit")) }

    route("GET", "/api/qna-form/{uuid}") { c -> Reply(form(c.p("uuid"), "qna")) }

    route("GET", "/api/daily-form/{uuid}") { c -> Reply(form(c.p("uuid"), "habit").arr("content")) }

    // ---- check-ins ----

    route("GET", "/api/client/{uuid}/checkins") { c ->
        val user = accessibleUser(c, c.p("uuid"))
        val items = store.table("checkins").filter { it.s("user_uuid") == user.s("uuid") && it.s("is_qna") != "1" }
            .sortedByDescending { it.long("date_utc") ?: 0 }
            .map { checkInView(it) }
        page(c, items, "No check-ins found")
    }

    route("GET", "/api/checkin/{uuid}") { c -> Reply(checkInView(checkIn(c, c.p("uuid")))) }

    route("GET", "/api/qna/{uuid}") { c ->
        val key = c.p("uuid")
        val userUuid = c.arg("user_uuid")?.takeIf { it.isNotEmpty() } ?: c.me.s("uuid")
        accessibleUser(c, userUuid)
        val qna = store.table("checkins").firstOrNull { it.s("is_qna") == "1" && it.s("uuid") == key }
            ?: store.table("checkins").lastOrNull { it.s("is_qna") == "1" && it.s("form_uuid") == key && it.s("user_uuid") == userUuid }
            ?: throw ApiError(404, "Q&A not found")
        Reply(checkInView(qna))
    }

    route("GET", "/api/checkin/{uuid}/edit") { c ->
        val ci = checkIn(c, c.p("uuid"))
        Reply(jsonOf("uuid" to ci.s("uuid"), "checkin_name" to ci.s("checkin_name"), "date_utc" to ci.long("date_utc"), "fields" to ci.arr("fields").deepCopy()))
    }

    route("POST", "/api/checkin/submit") { c -> Reply(submitCheckIn(c, c.require("checkinid"), false), "Check-in sent") }

    route("POST", "/api/qna/submit") { c -> Reply(submitCheckIn(c, c.require("initialqafid"), true), "Questionnaire sent") }

    route("POST", "/api/checkin/update") { c ->
        val ci = checkIn(c, c.require("checkin_uuid"))
        c.arg("check-in_date_utc")?.toLongOrNull()?.let { ci.put("date_utc", it) }
        ci.arr("fields").forEach { element ->
            val field = element.asJsonObject
            answer(c, field, ci.s("uuid")!!, keepAttachments = true)
        }
        ci.put("is_draft", 0)
        Reply(checkInView(ci), "Check-in updated")
    }

    route("POST", "/api/checkin/{uuid}/complete") { c ->
        if (!isCoach(c.me)) throw ApiError(403, "Only the coach can complete a check-in")
        val ci = checkIn(c, c.p("uuid"))
        ci.put("completed", "1")
        Reply(checkInView(ci), "Client check in details status change successfully.")
    }

    route("POST", "/api/checkin/{id}/delete") { c ->
        val ci = checkIn(c, c.p("id"))
        store.table("checkins").remove(ci)
        Reply(null, "Check-in deleted")
    }

    route("POST", "/api/attachment/delete") { c ->
        val name = c.require("file_name")
        val ci = checkIn(c, c.require("checkin_uuid"))
        var removed = false
        ci.arr("fields").forEach { element ->
            val attachments = element.asJsonObject.arr("attachments")
            val match = attachments.firstOrNull { it.asString == name || it.asString.endsWith("/$name") }
            if (match != null) {
                attachments.remove(match)
                removed = true
                store.files.remove(match.asString.substringAfter("/storage/", ""))
            }
        }
        if (!removed) throw ApiError(404, "File not found")
        Reply(null, "File deleted")
    }

    // ---- daily check-ins ----

    route("POST", "/api/daily-checkin") { c ->
        val me = c.me
        val formUuid = c.require("habit_form_id")
        form(formUuid, "habit")
        val timestamp = c.arg("check_in_date_timestamp")?.toLongOrNull() ?: store.now()
        val date = store.dateOf(timestamp).toString()
        val values = parseJson(c.require("formfields"))?.takeIf { it.isJsonObject }?.asJsonObject
            ?: throw ApiError(422, "The formfields field must be a JSON object")
        val rows = store.table("daily_checkins")
        val row = rows.firstOrNull { it.s("user_uuid") == me.s("uuid") && it.s("date") == date }
            ?: jsonOf("uuid" to store.newUuid(), "user_uuid" to me.s("uuid"), "date" to date).also { rows.add(it) }
        row.put("habit_form_id", formUuid).put("date_utc", timestamp).put("type", c.arg("type"))
        val stored = row.obj("values") ?: JsonObject().also { row.add("values", it) }
        values.entrySet().forEach { (k, v) -> stored.add(k, v) }
        Reply(row, "Daily check-in saved")
    }

    route("GET", "/api/client/{uuid}/daily-habits") { c ->
        val user = accessibleUser(c, c.p("uuid"))
        val form = store.find("forms", "uuid", user.s("habit_form_id")) ?: throw ApiError(404, "Daily habit form not found")
        val monday = (c.arg("date")?.let { LocalDate.parse(it) } ?: store.today()).mondayOfWeek()
        val days = (0L..6L).map { monday.plusDays(it) }
        val entries = days.map { day -> dailyValues(user, day) }
        val habits = form.arr("content").map { it.asJsonObject }.filter { it.s("type") == "habit_radio" }.map { field ->
            val habit = jsonOf("question" to (field.s("label") ?: field.s("name")))
            var yes = 0
            entries.forEachIndexed { i, values ->
                val value = values?.s(field.s("name") ?: "")?.takeIf { it.isNotEmpty() }
                habit.put(dayNames[i], value)
                if (value == "yes") yes++
            }
            habit.put("avg", "$yes/7")
        }
        Reply(jsonArrayOf(habits), extra = mapOf("date" to "${monday.format(dayMonth)} - ${days.last().format(dayMonthYear)}"))
    }

    route("GET", "/api/client/{uuid}/daily-weight") { c ->
        val user = accessibleUser(c, c.p("uuid"))
        metricSeries(c, user, store.settings.s("weight_field") ?: "weight", "weight")
    }

    route("GET", "/api/client/{uuid}/graph-data") { c ->
        val user = accessibleUser(c, c.p("uuid"))
        metricSeries(c, user, c.require("name"), "value")
    }

    route("GET", "/api/client/{uuid}/progress-photos") { c ->
        val user = accessibleUser(c, c.p("uuid"))
        val items = store.table("checkins").filter { it.s("user_uuid") == user.s("uuid") }
            .sortedByDescending { it.long("date_utc") ?: 0 }
            .mapNotNull { ci ->
                val photos = ci.arr("fields").map { it.asJsonObject }.filter { it.s("type") == "file" }
                    .flatMap { f -> f.strings("attachments") }
                if (photos.isEmpty()) null
                else jsonOf("checkin_uuid" to ci.s("uuid"), "date_utc" to ci.long("date_utc"), "photos" to jsonArrayOf(photos), "thumbPhotos" to jsonArrayOf(photos))
            }
        if (items.isEmpty()) throw ApiError(404, "No progress photos found")
        Reply(jsonArrayOf(items))
    }

}

/** A form of one of the kinds (checkin, qna, habit) by uuid. */
private fun StandInServer.form(uuid: String, vararg kinds: String): JsonObject =
    store.table("forms").firstOrNull { it.s("uuid") == uuid && it.s("kind") in kinds }?.deepCopy()
        ?: throw ApiError(404, "Form not found")

/** A check-in (or Q&A) by uuid or id that the caller may see. */
private fun StandInServer.checkIn(c: Call, key: String): JsonObject {
    val ci = store.findAny("checkins", key, "uuid", "id") ?: throw ApiError(404, "Check-in not found")
    accessibleUser(c, ci.s("user_uuid"))
    return ci
}

/** A check-in as the app reads it: answered fields, photos and videos apart, the client's name and picture. */
private fun StandInServer.checkInView(ci: JsonObject): JsonObject {
    val view = ci.deepCopy()
    val user = store.user(ci.s("user_uuid"))
    view.put("username", fullName(user)).put("profile", user?.s("profile"))
    val fields = JsonArray()
    val photos = JsonArray()
    val videos = JsonArray()
    ci.arr("fields").map { it.asJsonObject }.forEach { field ->
        when (field.s("type")) {
            "file" -> field.arr("attachments").forEach { photos.add(it) }
            "video" -> field.arr("attachments").forEach { videos.add(it) }
            else -> fields.add(field.deepCopy().also { f -> if (f.s("type") == "document") f.add("value", f.arr("attachments").deepCopy()) })
        }
    }
    view.add("fields", fields)
    if (photos.size() > 0) {
        view.add("photos", photos)
        view.add("thumbPhotos", photos.deepCopy())
    }
    if (videos.size() > 0) view.add("videos", videos)
    return view
}

/** Sends a filled check-in or Q&A form: the answers are kept under the form's fields. */
private fun StandInServer.submitCheckIn(c: Call, formUuid: String, qna: Boolean): JsonObject {
    val me = c.me
    val form = form(formUuid, if (qna) "qna" else "checkin")
    val uuid = store.newUuid()
    val date = c.arg("check-in_date_utc")?.toLongOrNull() ?: store.now()
    val fields = JsonArray()
    form.arr("content").forEach { element ->
        val field = element.asJsonObject.deepCopy()
        field.remove("option")
        answer(c, field, uuid, keepAttachments = false)
        fields.add(field)
    }
    val ci = jsonOf(
        "id" to store.nextId(), "uuid" to uuid, "form_uuid" to formUuid, "is_qna" to if (qna) "1" else "0",
        "checkin_name" to form.s("title"), "checkin_day_utc" to store.dateOf(date).dayOfWeek.name.lowercase().replaceFirstChar { it.uppercase() },
        "date_utc" to date, "is_draft" to 0, "completed" to "0", "user_uuid" to me.s("uuid"), "fields" to fields
    )
    store.table("checkins").add(ci)
    notifyCoach(me, if (qna) "1" else "3", uuid, "${fullName(me)} sent ${if (qna) "the questionnaire" else "a check-in"}")
    return checkInView(ci)
}

/**
 * Puts the request's answer for a field into it: the text (a JSON array for several choices) under
 * value, and for file fields the addresses given (a JSON array of URLs under the field's name) and
 * the files sent as parts of that name, kept in the storage.
 */
private fun StandInServer.answer(c: Call, field: JsonObject, checkInUuid: String, keepAttachments: Boolean) {
    val name = field.s("name") ?: return
    val raw = c.form[name] ?: c.form["$name[]"]
    if (field.s("type") in attachmentTypes) {
        val attachments = if (keepAttachments) field.arr("attachments") else JsonArray().also { field.add("attachments", it) }
        val given = parseJson(raw)?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString }
            ?: raw?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() } ?: emptyList()
        given.filter { url -> attachments.none { it.asString == url } }.forEach { attachments.add(it) }
        (c.files[name].orEmpty() + c.files["$name[]"].orEmpty()).forEach { file ->
            attachments.add(keep(c, "checkins", "$checkInUuid-${file.fileName}", file))
        }
        return
    }
    if (raw == null) return
    val json = parseJson(raw)
    field.add("value", if (json != null && json.isJsonArray) json else JsonPrimitive(raw))
}

/** Keeps an uploaded file in the storage and answers its address. */
fun StandInServer.keep(c: Call, library: String, name: String, file: UploadedFile): String {
    val safe = name.replace(Regex("[^A-Za-z0-9._-]"), "_")
    store.files["$library/$safe"] = StoredFile(file.contentType, file.bytes)
    return "${c.baseUrl}/storage/$library/$safe"
}

/**
 * A metric (a form field's name) over the week or month (type) of the date: the days in order with
 * the value of each (0 without one) under valueKey and the unit, and the averages in
 * otherWeightDetails. A day's value is the daily check-in's, else a check-in's of that day.
 */
private fun StandInServer.metricSeries(c: Call, user: JsonObject, field: String, valueKey: String): Reply {
    val date = c.arg("date")?.let { LocalDate.parse(it) } ?: store.today()
    val unit = listOfNotNull(user.s("habit_form_id"), user.s("check_in_form_id"))
        .mapNotNull { store.find("forms", "uuid", it) }
        .flatMap { form -> form.arr("content").map { it.asJsonObject } }
        .firstOrNull { it.s("name") == field }?.s("unit")
    val checkIns = store.table("checkins").filter { it.s("user_uuid") == user.s("uuid") && it.s("is_qna") != "1" }
    fun value(day: LocalDate): Double {
        val daily = dailyValues(user, day)?.s(field)
        val fromCheckIn = checkIns.firstOrNull { ci -> ci.long("date_utc")?.let { store.dateOf(it) } == day }
            ?.arr("fields")?.map { it.asJsonObject }?.firstOrNull { it.s("name") == field }?.s("value")
        return (daily ?: fromCheckIn)?.replace(",", ".")?.toDoubleOrNull() ?: 0.0
    }
    fun average(days: List<LocalDate>) = days.map { value(it) }.filter { it > 0 }.takeIf { it.isNotEmpty() }?.average()

    val details = JsonObject().put("unit", unit)
    val days: List<LocalDate>
    if (c.arg("type") == "month") {
        val month = YearMonth.from(date)
        days = (1..month.lengthOfMonth()).map { month.atDay(it) }
        val read = days.filter { value(it) > 0 }
        val start = read.firstOrNull()?.let { value(it) }
        val endAvg = read.lastOrNull()?.let { last -> average(days.filter { !it.isAfter(last) && it.isAfter(last.minusDays(7)) }) }
        val weeks = if (read.size > 1) maxOf(1.0, (read.last().toEpochDay() - read.first().toEpochDay()) / 7.0) else 1.0
        details.put("textMsg", month.format(monthYear))
        details.put("monthAvgWeight", jsonOf("start" to start, "end_avg" to endAvg, "each_week" to if (start != null && endAvg != null) (endAvg - start) / weeks else null))
    } else {
        val monday = date.mondayOfWeek()
        days = (0L..6L).map { monday.plusDays(it) }
        val thisWeek = average(days)
        val lastWeek = average(days.map { it.minusDays(7) })
        details.put("textMsg", "${monday.format(dayMonth)} - ${days.last().format(dayMonthYear)}")
        details.put("weekAvgWeight", jsonOf("thisWeek" to thisWeek, "lastWeek" to lastWeek, "difference" to if (thisWeek != null && lastWeek != null) thisWeek - lastWeek else null))
    }
    return Reply(jsonArrayOf(days.map { jsonOf("date" to it.toString(), valueKey to value(it), "unit" to unit) }), extra = mapOf("otherWeightDetails" to details))
}

/** The values of the client's daily check-in of a day. */
private fun StandInServer.dailyValues(user: JsonObject, day: LocalDate): JsonObject? =
    store.table("daily_checkins").firstOrNull { it.s("user_uuid") == user.s("uuid") && it.s("date") == day.toString() }?.obj("values")
