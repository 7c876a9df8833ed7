package standin.api

import com.google.gson.JsonObject
import java.time.LocalDate
import java.util.UUID

/** The user as the API sends it: the stored record plus what the store knows about it now. */
fun StandInServer.userView(user: JsonObject): JsonObject {
    val view = user.public()
    val uuid = user.s("uuid")
    view.put("name", view.s("name") ?: fullName(user))
    view.put("unread_notification_count", store.table("notifications").count { it.s("receiver_uuid") == uuid && it.s("status") != "1" })
    view.put("unread_chat_count", store.table("messages").count { it.s("receiver_uuid") == uuid && it.s("read") != "1" && it.s("deleted") != "1" })
    if (isCoach(user)) return view

    view.put("is_today_habit_saved", if (store.table("daily_checkins").any { it.s("user_uuid") == uuid && it.s("date") == store.today().toString() }) 1 else 0)
    store.table("goals").lastOrNull { it.s("user_uuid") == uuid }.let { goal ->
        view.put("goal_title", goal?.s("name"))
        view.put("goal_countdown", goal?.s("date_utc"))
    }
    val programs = assignedPrograms(uuid)
    if (programs.none { it.s("uuid") == view.s("workout_plan_id") }) view.put("workout_plan_id", programs.firstOrNull()?.s("uuid"))
    view.put("workoutplanName", programs.firstOrNull { it.s("uuid") == view.s("workout_plan_id") }?.s("title"))
    view.put("dietplanName", store.findAny("diet_plans", view.s("diet_plan_id"), "uuid", "dietplan_id")?.s("name"))
    view.put("supplementplanName", store.findAny("supplement_plans", view.s("supplement_plan_id"), "uuid", "id")?.s("name"))
    view.put("checkinName", store.find("forms", "uuid", view.s("check_in_form_id"))?.s("title"))
    view.put("habit_form_title", store.find("forms", "uuid", view.s("habit_form_id"))?.s("title"))
    view.put("questionnairesname", store.find("forms", "uuid", view.s("questionnaire_form_id"))?.s("title"))
    view.put("initialqa_fill", if (store.table("checkins").any { it.s("user_uuid") == uuid && it.s("is_qna") == "1" }) 1 else 0)
    return view
}

fun StandInServer.assignedPrograms(clientUuid: String?): List<JsonObject> =
    store.table("workout_programs").filter { clientUuid != null && it.strings("assigned_users").contains(clientUuid) }

internal fun accountRoutes(server: StandInServer) = with(server) {
    route("POST", "/api/login", public = true) { c ->
        val username = c.require("username").trim()
        val password = c.require("password")
        val user = store.table("users").firstOrNull {
            it.s("email").equals(username, true) || it.s("username").equals(username, true)
        }
        if (user == null || user.s("password") != password) throw ApiError(401, "Invalid email or password")
        if (user.s("status") == "inactive") throw ApiError(403, "Your account is inactive. Please contact your coach")
        val token = UUID.randomUUID().toString()
        store.tokens[token] = user.s("uuid")!!
        Reply(userView(user).put("user_token", token), "Login successful", mapOf("token" to token))
    }

    route("POST", "/api/client/token") { c ->
        if (!isCoach(c.me)) throw ApiError(403, "Only a coach can view as a client")
        val client = accessibleUser(c, c.require("uuid"))
        val token = UUID.randomUUID().toString()
        store.tokens[token] = client.s("uuid")!!
        Reply(jsonOf("token" to token))
    }

    route("POST", "/api/user/profile") { c ->
        val me = c.me
        me.put("first_name", c.require("first_name")).put("last_name", c.arg("last_name") ?: "")
        c.arg("phone")?.let { me.put("phone", it) }
        me.put("name", fullName(me))
        Reply(userView(me), "Profile saved")
    }

    route("POST", "/api/user/push-token") { c ->
        c.me.put("push_token", c.require("token")).put("push_platform", c.arg("platform"))
        Reply(null, "Push token saved")
    }

    route("GET", "/api/app/configuration", public = true) { c ->
        val coachId = c.arg("coach_id")
        val coach = store.findAny("users", coachId, "uuid", "coach_id")
        val config = store.configuration.deepCopy()
        coach?.let { config.put("coach_id", it.s("uuid")).put("coach_name", fullName(it)) }
        Reply(config)
    }

    route("GET", "/api/app/modules", public = true) { Reply(store.appModules) }

    route("GET", "/api/app/feature-flags") { Reply(store.featureFlags) }

    // ---- clients ----

    route("GET", "/api/clients") { c ->
        val me = c.me
        if (!isCoach(me)) throw ApiError(403, "Only a coach has clients")
        val search = c.arg("search")?.trim().orEmpty()
        val clients = store.table("users").filter {
            !isCoach(it) && (it.s("coach_uuid") == me.s("uuid") || it.s("assign_to") == me.s("uuid"))
        }.filter { user ->
            search.isEmpty() || listOf(fullName(user), user.s("email"), user.s("username")).any { it?.contains(search, true) == true }
        }.sortedBy { fullName(it).lowercase() }
        page(c, clients.map { userView(it) }, "No clients found")
    }

    route("POST", "/api/clients") { c ->
        val me = c.me
        if (!isCoach(me)) throw ApiError(403, "Only a coach can add clients")
        val email = c.require("email").trim()
        if (store.table("users").any { it.s("email").equals(email, true) }) throw ApiError(422, "The email has already been taken")
        val pack = c.arg("package_plan")?.takeIf { it.isNotEmpty() }?.let { store.find("packages", "uuid", it) ?: throw ApiError(422, "Unknown package") }
        val welcomePack = parseJson(c.arg("welcome_pack"))?.takeIf { it.isJsonArray }?.asJsonArray?.firstOrNull()?.asString
            ?: c.files["welcome_pack"]?.firstOrNull()?.let { keep(c, "documents", "${store.newUuid()}-${it.fileName}", it) }
        val client = jsonOf(
            "uuid" to store.newUuid(), "first_name" to c.require("firstname"), "last_name" to c.require("lastname"),
            "email" to email, "username" to email, "phone" to c.arg("phone"), "company" to "user", "status" to "active",
            "password" to (c.arg("password")?.takeIf { it.isNotEmpty() } ?: store.settings.s("new_client_password") ?: "welcome"),
            "coach_uuid" to me.s("uuid"), "assign_to" to me.s("uuid"), "user_package" to pack?.s("title"),
            "is_pay" to c.arg("is_pay"), "plan_start_date" to c.arg("plan_start_date"), "payment_start_date" to c.arg("payment_start_date"),
            "questionnaire_form_id" to c.arg("questionnaire_form")?.takeIf { it.isNotEmpty() },
            "check_in_form_id" to c.arg("checkin_uuid")?.takeIf { it.isNotEmpty() },
            "check_in_day" to c.arg("check_in_day")?.let { days -> parseJson(days)?.takeIf { it.isJsonArray }?.asJsonArray?.joinToString(",") { it.asString } ?: days },
            "welcome_pack" to welcomePack, "allow_competition" to if (c.arg("allow_competition") == "Yes") "1" else "0"
        )
        store.table("users").add(client)
        Reply(userView(client), "Client created")
    }

    route("GET", "/api/packages") { c ->
        val coach = coachOf(c)
        val packages = store.table("packages").filter { it.s("coach_uuid") == null || it.s("coach_uuid") == coach }
            .map { jsonOf("uuid" to it.s("uuid"), "title" to it.s("title")) }
        if (packages.isEmpty()) throw ApiError(404, "No packages found")
        Reply(jsonArrayOf(packages))
    }

    route("GET", "/api/vault") { c ->
        val coach = coachOf(c)
        val folder = c.arg("folder_uuid")?.takeIf { it.isNotEmpty() }
        val items = store.table("vault").filter { it.s("coach_uuid") == coach && it.s("parent_uuid") == folder }
            .sortedWith(compareBy<JsonObject> { if (it.s("vault_type") == "folder") 0 else 1 }.thenBy { it.s("vault_name")?.lowercase() })
        page(c, items.map { it.deepCopy().apply { remove("coach_uuid") } }, "No files found")
    }

    route("GET", "/api/client/{uuid}") { c -> Reply(userView(accessibleUser(c, c.p("uuid")))) }

    route("POST", "/api/client/{uuid}/notes") { c ->
        accessibleUser(c, c.p("uuid")).put("coach_notes", c.arg("notes") ?: "")
        Reply(null, "Notes saved")
    }

    route("POST", "/api/client/{uuid}/cardio-notes") { c ->
        accessibleUser(c, c.p("uuid")).put("cardio_notes", c.arg("notes") ?: "")
        Reply(null, "Cardio notes saved")
    }

    route("GET", "/api/client/{uuid}/data-list") { c ->
        val user = accessibleUser(c, c.p("uuid"))
        // every number field of the client's daily and weekly forms is a metric with a graph
        val items = listOfNotNull(user.s("habit_form_id"), user.s("check_in_form_id"))
            .mapNotNull { store.find("forms", "uuid", it) }
            .flatMap { form -> form.arr("content").map { it.asJsonObject } }
            .filter { it.s("type") == "number" }
            .distinctBy { it.s("name") }
            .map { jsonOf("title" to (it.s("label") ?: it.s("name")), "name" to it.s("name"), "unit" to it.s("unit")) }
        if (items.isEmpty()) throw ApiError(404, "No data found")
        Reply(jsonArrayOf(items))
    }

    // ---- notifications ----

    route("GET", "/api/notifications") { c ->
        val uuid = c.me.s("uuid")
        val items = store.table("notifications").filter { it.s("receiver_uuid") == uuid }
            .sortedByDescending { it.s("created_on") ?: "" }
            .map { n -> n.deepCopy().also { it.put("username", it.s("username") ?: fullName(store.user(it.s("sender_uuid")))) } }
        page(c, items, "No more notifications found")
    }

    route("POST", "/api/notifications/read") { c ->
        val ids = c.require("ids").split(",").map { it.trim() }.toSet()
        val uuid = c.me.s("uuid")
        val changed = store.table("notifications").filter { it.s("receiver_uuid") == uuid && it.s("notification_id") in ids }
        if (changed.isEmpty()) throw ApiError(404, "Notification not found")
        changed.forEach { it.put("status", "1") }
        Reply(null, "Notifications marked as read")
    }

    route("POST", "/api/notifications/read-all") { c ->
        val uuid = c.me.s("uuid")
        store.table("notifications").filter { it.s("receiver_uuid") == uuid }.forEach { it.put("status", "1") }
        Reply(null, "All notifications marked as read")
    }

    // ---- goals ----

    route("GET", "/api/client/{uuid}/goal") { c ->
        val user = accessibleUser(c, c.p("uuid"))
        val goal = store.table("goals").lastOrNull { it.s("user_uuid") == user.s("uuid") } ?: throw ApiError(404, "Goal not found")
        Reply(goal)
    }

    route("POST", "/api/goal/add") { c ->
        val user = accessibleUser(c, c.require("client_id"))
        val goal = jsonOf(
            "uuid" to store.newUuid(), "user_uuid" to user.s("uuid"), "name" to c.require("name"),
            "date_utc" to c.require("date_utc"), "notes" to c.arg("notes")
        )
        store.table("goals").add(goal)
        Reply(goal, "Goal added")
    }

    route("POST", "/api/goal/update") { c ->
        val goal = store.find("goals", "uuid", c.require("goal_id")) ?: throw ApiError(404, "Goal not found")
        accessibleUser(c, goal.s("user_uuid"))
        c.arg("name")?.let { goal.put("name", it) }
        c.arg("date_utc")?.let { goal.put("date_utc", it) }
        c.arg("notes")?.let { goal.put("notes", it) }
        Reply(goal, "Goal updated")
    }

    route("POST", "/api/goal/{uuid}/delete") { c ->
        val goal = store.find("goals", "uuid", c.p("uuid")) ?: throw ApiError(404, "Goal not found")
        accessibleUser(c, goal.s("user_uuid"))
        store.table("goals").remove(goal)
        Reply(null, "Goal deleted")
    }

    // ---- calendar ----

    route("GET", "/api/calendar/events") { c ->
        val start = c.arg("start")?.toLongOrNull() ?: Long.MIN_VALUE
        val end = c.arg("end")?.toLongOrNull() ?: Long.MAX_VALUE
        val client = c.arg("client_uuid")?.takeIf { it.isNotEmpty() }?.let { accessibleUser(c, it) }
        val events = visibleEvents(c).filter { e ->
            (client == null || e.s("user_uuid") == client.s("uuid")) &&
                (e.long("end_date_utc") ?: e.long("start_date_utc") ?: 0) >= start && (e.long("start_date_utc") ?: 0) <= end &&
                e.s("confirm") != "0"
        }.sortedBy { it.long("start_date_utc") }
        Reply(jsonArrayOf(events))
    }

    route("GET", "/api/calendar/requests") { c ->
        val requests = visibleEvents(c).filter { it.s("confirm") == "0" }.sortedBy { it.long("start_date_utc") }
        if (requests.isEmpty()) throw ApiError(404, "No requests found")
        Reply(jsonArrayOf(requests))
    }

    route("POST", "/api/calendar/events") { c ->
        val me = c.me
        val existing = c.arg("uuid")?.takeIf { it.isNotEmpty() }?.let { uuid ->
            visibleEvents(c).firstOrNull { it.s("uuid") == uuid } ?: throw ApiError(404, "Event not found")
        }
        val start = c.require("start_date_utc").toLongOrNull() ?: throw ApiError(422, "The start date must be a Unix time")
        val end = c.arg("end_date_utc")?.toLongOrNull() ?: start
        if (end < start) throw ApiError(422, "The event can't end before it starts")
        val client = c.arg("user_uuid")?.takeIf { it.isNotEmpty() }?.let { accessibleUser(c, it) } ?: if (isCoach(me)) null else me
        val event = existing ?: jsonOf(
            "uuid" to store.newUuid(), "coach_uuid" to if (isCoach(me)) me.s("uuid") else me.s("coach_uuid"),
            "is_auto" to 0, "confirm" to if (isCoach(me)) "1" else "0"
        ).also { store.table("calendar_events").add(it) }
        event.put("title", c.require("title")).put("start_date_utc", start).put("end_date_utc", end)
            .put("all_day", c.arg("all_day") ?: "0").put("notify", c.arg("notify") ?: "0")
            .put("user_uuid", client?.s("uuid")).put("client_name", client?.let { fullName(it) })
        for (key in listOf("event_type", "event_color", "description", "location", "workout_uuid", "workout_title")) {
            event.put(key, c.arg(key)?.takeIf { it.isNotEmpty() })
        }
        Reply(event, when {
            existing != null -> "Event saved"
            event.s("confirm") == "0" -> "Request sent to your coach"
            else -> "Event created"
        })
    }

    route("POST", "/api/calendar/events/{uuid}/respond") { c ->
        val event = visibleEvents(c).firstOrNull { it.s("uuid") == c.p("uuid") } ?: throw ApiError(404, "Event not found")
        if (event.s("confirm") != "0") throw ApiError(422, "This request was already answered")
        if (c.arg("approve") == "1") {
            event.put("confirm", "1")
        } else {
            event.put("confirm", "2").put("reject_reason", c.arg("description"))
        }
        Reply(event, if (c.arg("approve") == "1") "Request approved" else "Request rejected")
    }

    route("POST", "/api/calendar/events/{uuid}/delete") { c ->
        val event = visibleEvents(c).firstOrNull { it.s("uuid") == c.p("uuid") } ?: throw ApiError(404, "Event not found")
        store.table("calendar_events").remove(event)
        Reply(null, "Event deleted")
    }
}

/** Calendar entries of the caller: a coach's own and its clients', a client's own. */
private fun StandInServer.visibleEvents(c: Call): List<JsonObject> {
    val me = c.me
    val uuid = me.s("uuid")
    return store.table("calendar_events").filter {
        it.s("user_uuid") == uuid || it.s("coach_uuid") == uuid || (isCoach(me) && store.user(it.s("user_uuid"))?.s("coach_uuid") == uuid)
    }
}

internal fun LocalDate.mondayOfWeek(): LocalDate = minusDays((dayOfWeek.value - 1).toLong())
