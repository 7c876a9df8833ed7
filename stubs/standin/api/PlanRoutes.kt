package standin.api

import com.google.gson.JsonArray
import com.google.gson.JsonObject

private val planTables = mapOf("diet" to "diet_plans", "workout" to "workout_programs", "supplement" to "supplement_plans")
private val clientPlanKeys = mapOf("diet" to "diet_plan_id", "workout" to "workout_plan_id", "supplement" to "supplement_plan_id")

internal fun planRoutes(server: StandInServer) = with(server) {
    route("GET", "/api/plans/{kind}/{uuid}") { c ->
        val kind = c.p("kind")
        val plan = plan(c, kind, c.p("uuid"), c.arg("user_uuid"))
        when (kind) {
            "diet" -> Reply(
                plan.arr("diet_days").deepCopy(), extra = mapOf(
                    "settings" to plan.arr("settings").deepCopy(),
                    "document_attached" to plan.s("document_attached")
                )
            )
            "workout" -> Reply(jsonOf("workout_plan" to programView(plan), "default_weight_unit" to (plan.int("default_weight_unit") ?: 1)))
            else -> Reply(plan.deepCopy().apply { remove("assigned_users") })
        }
    }

    route("GET", "/api/plans/{kind}") { c ->
        val kind = c.p("kind")
        val coach = coachOf(c)
        val search = c.arg("search")?.trim().orEmpty()
        val items: List<JsonObject> = when (kind) {
            "qna", "checkin" -> store.table("forms").filter { it.s("kind") == kind && it.s("coach_uuid") == coach }
            else -> store.table(planTables[kind] ?: throw ApiError(400, "Unknown plan type: $kind")).filter { it.s("coach_uuid") == coach }
        }.filter { p -> search.isEmpty() || listOf(p.s("title"), p.s("name")).any { it?.contains(search, true) == true } }
            .map { p -> if (kind == "workout") programView(p) else p.deepCopy().apply { remove("assigned_users") } }
        page(c, items, "No plans found")
    }

    route("POST", "/api/plans/{kind}/{uuid}/assign") { c ->
        if (!isCoach(c.me)) throw ApiError(403, "Only the coach can give plans")
        val kind = c.p("kind")
        val client = accessibleUser(c, c.require("client_uuid"))
        when (kind) {
            "qna", "checkin" -> {
                val form = store.table("forms").firstOrNull { it.s("uuid") == c.p("uuid") && it.s("kind") == kind }
                    ?: throw ApiError(404, "Form not found")
                client.put(if (kind == "qna") "questionnaire_form_id" else "check_in_form_id", form.s("uuid"))
                if (kind == "qna") client.put("qa_isReset", 1)
                return@route Reply(null, "${form.s("title")} given to ${fullName(client)}")
            }
        }
        val plan = plan(c, kind, c.p("uuid"), null)
        assign(kind, plan, client)
        Reply(null, "${plan.s("title") ?: plan.s("name")} given to ${fullName(client)}")
    }

    route("POST", "/api/client/{uuid}/workout-programs/{plan}/assign") { c ->
        if (!isCoach(c.me)) throw ApiError(403, "Only the coach can give programs")
        val client = accessibleUser(c, c.p("uuid"))
        val plan = plan(c, "workout", c.p("plan"), null)
        if (plan.strings("assigned_users").contains(client.s("uuid"))) throw ApiError(422, "This program is already assigned to the client")
        if (assignedPrograms(client.s("uuid")).size >= 5) throw ApiError(422, "A client can have at most 5 workout programs")
        assign("workout", plan, client)
        Reply(null, "Program assigned")
    }

    route("GET", "/api/workout-library/{kind}") { c ->
        val coach = coachOf(c)
        val search = c.arg("search")?.trim().orEmpty()
        val table = when (c.p("kind")) {
            "programs" -> "workout_programs"
            "templates" -> "workout_templates"
            "circuits" -> "circuits"
            else -> throw ApiError(400, "Unknown library: ${c.p("kind")}")
        }
        val items = store.table(table).filter { it.s("coach_uuid") == coach }
            .filter { search.isEmpty() || it.s("title")?.contains(search, true) == true }
            .sortedBy { it.s("title")?.lowercase() }
            .map { programView(it).put("assigned_to", it.strings("assigned_users").size) }
        page(c, items, "No ${c.p("kind")} found")
    }

    route("POST", "/api/workout-library/templates") { c ->
        val me = c.me
        if (!isCoach(me)) throw ApiError(403, "Only a coach can save templates")
        val day = parseJson(c.require("workout_day"))?.takeIf { it.isJsonObject }?.asJsonObject
            ?: throw ApiError(422, "The workout_day field must be a workout day")
        withUuids(day)
        val template = jsonOf(
            "uuid" to store.newUuid(), "coach_uuid" to me.s("uuid"), "title" to c.require("title"),
            "type" to jsonOf("id" to 1, "name" to "Detailed"), "created_on" to store.now(), "workout_days" to jsonArrayOf(listOf(day))
        )
        store.table("workout_templates").add(template)
        Reply(jsonOf("uuid" to template.s("uuid")), "Template saved")
    }

    route("POST", "/api/workout-library/circuits") { c ->
        val me = c.me
        if (!isCoach(me)) throw ApiError(403, "Only a coach can save circuits")
        val existing = c.arg("circuit_uuid")?.takeIf { it.isNotEmpty() }?.let { uuid ->
            store.table("circuits").firstOrNull { it.s("uuid") == uuid && it.s("coach_uuid") == me.s("uuid") } ?: throw ApiError(404, "Circuit not found")
        }
        val day = parseJson(c.arg("workout_day"))?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        withUuids(day)
        val exercises = JsonArray()
        day.obj("exercise_list")?.arr("workout")?.forEach { g -> g.takeIf { it.isJsonObject }?.asJsonObject?.arr("list")?.forEach { exercises.add(it) } }
        if (exercises.size() == 0) throw ApiError(422, "A circuit needs at least one exercise")
        val circuit = existing ?: jsonOf("uuid" to store.newUuid(), "coach_uuid" to me.s("uuid"), "created_on" to store.now())
            .also { store.table("circuits").add(it) }
        circuit.put("title", c.require("title")).put("instructions", c.arg("instructions"))
            .put("circuit_detail", jsonOf("rounds" to c.arg("rounds"), "mins" to c.arg("mins"), "secs" to c.arg("secs")))
        circuit.add("tags", parseJson(c.arg("tags"))?.takeIf { it.isJsonArray } ?: JsonArray())
        circuit.add("exercises", exercises)
        Reply(jsonOf("uuid" to circuit.s("uuid")), "Circuit saved")
    }

    route("POST", "/api/plans/{kind}") { c ->
        val me = c.me
        if (!isCoach(me)) throw ApiError(403, "Only a coach can save plans")
        val kind = c.p("kind")
        val table = planTables[kind]?.takeIf { kind != "workout" } ?: throw ApiError(400, "Unknown plan type: $kind")
        val existing = c.arg("uuid")?.takeIf { it.isNotEmpty() }?.let { plan(c, kind, it, null) }
        val plan = existing ?: store.newUuid().let { uuid ->
            jsonOf("uuid" to uuid, if (kind == "diet") "dietplan_id" to uuid else "id" to uuid, "coach_uuid" to me.s("uuid"), "assigned_users" to JsonArray())
        }.also { if (existing == null) store.table(table).add(it) }
        plan.put("name", c.require("title"))
        val type = c.arg("type")?.takeIf { it.isNotEmpty() } ?: plan.s("type") ?: "1"
        plan.put("type", type)
        if (kind == "diet") {
            val days = parseJson(c.arg("diet_days"))?.takeIf { it.isJsonArray }?.asJsonArray ?: plan.arr("diet_days")
            days.forEach { d -> dietDayTotals(d.asJsonObject, type) }
            plan.add("diet_days", days)
            if (!plan.has("settings")) plan.add("settings", jsonArrayOf(listOf("summary", "calories", "protein", "carbs", "fats")))
        } else {
            c.arg("additional_notes")?.let { plan.put("additional_notes", it) }
            parseJson(c.arg("supplement_details"))?.takeIf { it.isJsonArray }?.let { plan.add("supplement_details", it) }
        }
        c.arg("user_uuid")?.takeIf { it.isNotEmpty() }?.let { uuid ->
            val client = accessibleUser(c, uuid)
            if (!plan.strings("assigned_users").contains(uuid)) assign(kind, plan, client)
        }
        Reply(plan.deepCopy().apply { remove("assigned_users") }, "Plan saved")
    }

    route("POST", "/api/workout-library/{kind}/{uuid}/delete") { c ->
        val table = mapOf("templates" to "workout_templates", "circuits" to "circuits")[c.p("kind")]
            ?: throw ApiError(400, "Unknown library: ${c.p("kind")}")
        val item = store.table(table).firstOrNull { it.s("uuid") == c.p("uuid") && it.s("coach_uuid") == c.me.s("uuid") }
            ?: throw ApiError(404, "Item not found")
        store.table(table).remove(item)
        Reply(null, "Deleted")
    }

    route("POST", "/api/workout-programs") { c ->
        val me = c.me
        if (!isCoach(me)) throw ApiError(403, "Only a coach can save workout programs")
        val existing = c.arg("plan_uuid")?.takeIf { it.isNotEmpty() }?.let { plan(c, "workout", it, null) }
        val program = existing ?: jsonOf(
            "uuid" to store.newUuid(), "coach_uuid" to me.s("uuid"), "created_on" to store.now(),
            "default_weight_unit" to 1, "assigned_users" to com.google.gson.JsonArray()
        ).also { store.table("workout_programs").add(it) }
        val typeId = c.arg("type")?.toIntOrNull() ?: program.obj("type")?.int("id") ?: 1
        program.put("title", c.require("title"))
            .put("type", jsonOf("id" to typeId, "name" to mapOf(1 to "Detailed", 2 to "Simple", 3 to "PDF")[typeId]))
        c.arg("short_desc")?.let { program.put("short_desc", it) }
        c.arg("long_desc")?.let { program.put("long_desc", it) }
        parseJson(c.arg("tags"))?.takeIf { it.isJsonArray }?.let { program.add("tags", it) }
        parseJson(c.arg("workout_days"))?.takeIf { it.isJsonArray }?.asJsonArray?.let { days ->
            days.forEach { if (it.isJsonObject) withUuids(it.asJsonObject) }
            program.add("workout_days", days)
        }
        val media = program.arr("media")
        (parseJson(c.arg("media"))?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString } ?: emptyList()).forEach { url ->
            if (media.none { it.asJsonObject.s("url") == url }) {
                val name = url.substringAfterLast("/").substringAfter("-").ifEmpty { url }
                media.add(jsonOf("uuid" to store.newUuid(), "title" to name, "url" to url, "type" to name.substringAfterLast(".", "file")))
            }
        }
        c.arg("user_uuid")?.takeIf { it.isNotEmpty() }?.let { uuid ->
            val client = accessibleUser(c, uuid)
            if (!program.strings("assigned_users").contains(uuid)) assign("workout", program, client)
        }
        Reply(jsonOf("plan_uuid" to program.s("uuid")), if (existing == null) "Workout program created" else "Workout program saved")
    }

    route("POST", "/api/exercises") { c ->
        val me = c.me
        if (!isCoach(me)) throw ApiError(403, "Only a coach can add exercises")
        val title = c.require("title")
        if (libraryExercises(c).any { it.s("title").equals(title, true) && it.s("coach_uuid") == me.s("uuid") }) {
            throw ApiError(422, "You already have an exercise called $title")
        }
        val exercise = jsonOf("uuid" to store.newUuid(), "coach_uuid" to me.s("uuid"), "title" to title, "exercise_type" to (c.arg("exercise_type")?.toIntOrNull() ?: 1))
        for (key in listOf("sets", "reps", "rir", "rpe", "tempo", "intensity", "rest_time", "time", "heart_rate", "distance", "distance_unit", "kcal", "notes", "image")) {
            c.arg(key)?.takeIf { it.isNotEmpty() }?.let { exercise.put(key, it) }
        }
        exercise.put("description", c.arg("notes"))
        exercise.put("video", c.arg("video")?.takeIf { it.isNotEmpty() } ?: c.arg("video_link")?.takeIf { it.isNotEmpty() })
        exercise.add("tags", parseJson(c.arg("tags"))?.takeIf { it.isJsonArray } ?: JsonArray())
        exercise.add("bodypart", parseJson(c.arg("bodypart"))?.takeIf { it.isJsonArray } ?: JsonArray())
        store.table("exercises").add(exercise)
        Reply(exercise.deepCopy().apply { remove("coach_uuid") }, "Exercise created")
    }

    route("POST", "/api/client/{uuid}/workout-programs/{plan}/unassign") { c ->
        if (!isCoach(c.me)) throw ApiError(403, "Only the coach can remove a program")
        val client = accessibleUser(c, c.p("uuid"))
        val plan = plan(c, "workout", c.p("plan"), null)
        val users = plan.arr("assigned_users")
        val entry = users.firstOrNull { it.asString == client.s("uuid") } ?: throw ApiError(404, "This program is not assigned to the client")
        users.remove(entry)
        if (client.s("workout_plan_id") == plan.s("uuid")) client.remove("workout_plan_id")
        Reply(null, "Plan removed successfully")
    }

    route("POST", "/api/workout-programs/{uuid}/media/delete") { c ->
        if (!isCoach(c.me)) throw ApiError(403, "Only the coach can change a workout program")
        val plan = plan(c, "workout", c.p("uuid"), null)
        val name = c.require("file_name")
        val media = plan.arr("media")
        val item = media.firstOrNull { m ->
            val o = m.asJsonObject
            o.s("url") == name || o.s("title") == name || o.s("uuid") == name || o.s("url")?.endsWith("/$name") == true
        } ?: throw ApiError(404, "Document not found")
        media.remove(item)
        item.asJsonObject.s("url")?.substringAfter("/storage/", "")?.takeIf { it.isNotEmpty() }?.let { store.files.remove(it) }
        Reply(null, "Document deleted")
    }

    route("POST", "/api/plans/{kind}/{uuid}/delete") { c ->
        val kind = c.p("kind")
        if (!isCoach(c.me)) throw ApiError(403, "Only the coach can delete a plan")
        val plan = plan(c, kind, c.p("uuid"), null)
        deletePlan(kind, plan)
        Reply(null, "${c.arg("title")?.takeIf { it.isNotEmpty() } ?: "The"} plan was deleted")
    }

    route("POST", "/api/workout-programs/{uuid}/delete") { c ->
        if (!isCoach(c.me)) throw ApiError(403, "Only the coach can delete a workout program")
        val plan = plan(c, "workout", c.p("uuid"), null)
        deletePlan("workout", plan)
        Reply(null, "Workout program deleted")
    }

    route("GET", "/api/client/{uuid}/workout-programs") { c ->
        val user = accessibleUser(c, c.p("uuid"))
        val programs = assignedPrograms(user.s("uuid"))
        if (programs.isEmpty()) return@route Reply(null, "No workout program is assigned to user")
        Reply(jsonOf("assigned_program" to jsonArrayOf(programs.map { jsonOf("title" to it.s("title"), "uuid" to it.s("uuid")) })))
    }

    route("GET", "/api/workout-programs/{uuid}/reconfirm-edit") { c ->
        val me = c.me
        val plan = plan(c, "workout", c.p("uuid"), null)
        val othersPlan = me.s("parent_coach_uuid") != null && plan.s("coach_uuid") != me.s("uuid")
        Reply(jsonOf("child_coach_editing_others_plan" to if (othersPlan) 1 else 0, "assigned_to" to plan.strings("assigned_users").size))
    }

    route("POST", "/api/workout-programs/replicate") { c ->
        val me = c.me
        if (!isCoach(me)) throw ApiError(403, "Only a coach can copy a workout program")
        val original = plan(c, "workout", c.require("plan_uuid"), null)
        val copy = original.deepCopy()
        copy.put("uuid", store.newUuid()).put("coach_uuid", me.s("uuid")).put("created_on", store.now()).add("assigned_users", JsonArray())
        copy.arr("workout_days").forEach { day ->
            val d = day.asJsonObject
            d.put("uuid", store.newUuid())
            d.obj("exercise_list")?.entrySet()?.forEach { (_, groups) ->
                groups.takeIf { it.isJsonArray }?.asJsonArray?.forEach { g ->
                    g.asJsonObject.arr("list").forEach { e -> e.asJsonObject.put("uuid", store.newUuid()) }
                }
            }
        }
        store.table("workout_programs").add(copy)
        c.arg("user_id")?.takeIf { it.isNotEmpty() }?.let { clientUuid ->
            val client = accessibleUser(c, clientUuid)
            original.arr("assigned_users").let { users -> users.firstOrNull { it.asString == clientUuid }?.let { users.remove(it) } }
            copy.arr("assigned_users").add(clientUuid)
            if (client.s("workout_plan_id") == original.s("uuid")) client.put("workout_plan_id", copy.s("uuid"))
        }
        Reply(jsonOf("plan_uuid" to copy.s("uuid")), "Workout program copied")
    }

    route("GET", "/api/workout-programs/{uuid}/saved-workouts") { c ->
        val plan = plan(c, "workout", c.p("uuid"), null)
        val saved = store.table("workout_logs").filter {
            it.s("plan_uuid") == plan.s("uuid") && it.s("save_workout") == "1" && it.s("user_uuid") == c.me.s("uuid")
        }.sortedByDescending { it.long("log_date_utc") ?: 0 }
        if (saved.isEmpty()) throw ApiError(404, "No saved workouts found")
        val (items, pagination) = pageNew(c, saved.map { loggedDay(it) }, 12)
        Reply(jsonOf("pagination" to pagination, "workouts" to items))
    }

    route("GET", "/api/workout-days/{uuid}") { c ->
        val key = c.p("uuid")
        val log = store.table("workout_logs").firstOrNull { it.s("logid") == key }
        val day = if (log != null) {
            accessibleUser(c, log.s("user_uuid"))
            loggedDay(log)
        } else {
            val circuit = store.find("circuits", "uuid", key)
            val template = store.find("workout_templates", "uuid", key)
            when {
                circuit != null -> jsonOf(
                    "uuid" to circuit.s("uuid"), "title" to circuit.s("title"), "is_restday" to 0,
                    "additional_note" to circuit.obj("circuit_detail")?.let { d -> "${d.s("rounds") ?: "1"} rounds, ${d.s("mins") ?: "0"}:${(d.s("secs") ?: "0").padStart(2, '0')} each" },
                    "exercise_list" to jsonOf("warmup" to com.google.gson.JsonArray(), "workout" to jsonArrayOf(listOf(jsonOf("list" to circuit.arr("exercises").deepCopy()))), "cooldown" to com.google.gson.JsonArray())
                )
                template != null -> template.arr("workout_days").firstOrNull()?.asJsonObject?.deepCopy()?.put("title", template.s("title"))
                    ?: throw ApiError(404, "Workout day not found")
                else -> store.table("workout_programs").asSequence().flatMap { p -> p.arr("workout_days").map { it.asJsonObject } }
                    .firstOrNull { it.s("uuid") == key }?.deepCopy() ?: throw ApiError(404, "Workout day not found")
            }
        }
        Reply(jsonOf("workout_day" to day))
    }

    // ---- exercise library ----

    route("GET", "/api/exercises") { c ->
        val search = c.arg("search")?.trim().orEmpty()
        val type = c.arg("type").orEmpty()
        val wanted = search.split(",").map { it.trim() }.filter { it.isNotEmpty() }
        val items = libraryExercises(c).filter { e ->
            when {
                search.isEmpty() -> true
                type == "tag" -> e.strings("tags").any { tag -> wanted.any { it.equals(tag, true) } }
                else -> e.s("title")?.contains(search, true) == true
            }
        }.filter { c.arg("circuit") != "1" || it.int("exercise_type") != 4 }
            .sortedBy { it.s("title")?.lowercase() }
            .map { it.deepCopy().apply { remove("tags"); remove("video"); remove("coach_uuid"); remove("description") } }
        if (items.isEmpty()) throw ApiError(404, "No exercises found")
        val (page, pagination) = pageNew(c, items)
        if (page.size() == 0) throw ApiError(404, "No more exercises found")
        Reply(jsonOf("pagination" to pagination, "exercises" to page))
    }

    route("GET", "/api/exercise-tags") { c ->
        val search = c.arg("search")?.trim().orEmpty()
        val tags = libraryExercises(c).flatMap { it.strings("tags") }.distinct().sorted()
            .filter { search.isEmpty() || it.contains(search, true) }
        if (tags.isEmpty()) return@route Reply(JsonArray())
        val (page, pagination) = pageNew(c, tags.map { com.google.gson.JsonPrimitive(it) }, 12)
        Reply(jsonOf("pagination" to pagination, "tags" to page))
    }

    route("GET", "/api/videos") { c ->
        val search = c.arg("search")?.trim().orEmpty().takeUnless { it == "null" }.orEmpty()
        val videos = libraryExercises(c).filter { !it.s("video").isNullOrEmpty() }
            .filter { search.isEmpty() || it.s("title")?.contains(search, true) == true }
            .sortedBy { it.s("title")?.lowercase() }
            .map { e ->
                jsonOf(
                    "uuid" to e.s("uuid"), "id" to e.s("uuid"), "exercises" to e.s("title"), "name" to e.s("title"),
                    "notes" to e.s("description"), "video" to e.s("video")
                )
            }
        page(c, videos, "No videos found")
    }
}

/** A plan of a kind by its uuid or id; a client's uuid stands for the plan of that kind assigned to the client. */
fun StandInServer.plan(c: Call, kind: String, key: String, userUuid: String?): JsonObject {
    val table = planTables[kind] ?: throw ApiError(400, "Unknown plan type: $kind")
    val me = c.me
    var plan = store.findAny(table, key, "uuid", "id", "dietplan_id")
    if (plan == null) {
        val client = store.user(key) ?: store.user(userUuid)
        if (client != null) {
            accessibleUser(c, client.s("uuid"))
            plan = store.findAny(table, client.s(clientPlanKeys.getValue(kind)), "uuid", "id", "dietplan_id")
                ?: store.table(table).firstOrNull { it.strings("assigned_users").contains(client.s("uuid")) }
        }
    }
    plan ?: throw ApiError(404, "Plan not found")
    val allowed = if (isCoach(me)) {
        plan.s("coach_uuid") == null || plan.s("coach_uuid") == me.s("uuid") || plan.s("coach_uuid") == me.s("parent_coach_uuid") ||
            plan.strings("assigned_users").any { store.user(it)?.s("coach_uuid") == me.s("uuid") }
    } else {
        plan.strings("assigned_users").contains(me.s("uuid")) || me.s(clientPlanKeys.getValue(kind)).let { it != null && it in listOf(plan.s("uuid"), plan.s("id"), plan.s("dietplan_id")) }
    }
    if (!allowed) throw ApiError(403, "You are not allowed to see this plan")
    return plan
}

/** Fills a diet day's type and totals from its meals (the sum of their macros). */
private fun dietDayTotals(day: JsonObject, type: String) {
    if (day.s("type") == null) day.put("type", type)
    val meals = day.arr("meals_list").map { it.asJsonObject }
    fun sum(key: String) = meals.sumOf { it.double(key) ?: 0.0 }.toInt()
    day.put("total_calories", sum("calories")).put("total_proteins", sum("protein"))
        .put("total_carbs", sum("carbohydrate")).put("toal_fats", sum("fat"))
}

/** Gives a workout day, and each exercise placed in it, a uuid where it has none. */
private fun StandInServer.withUuids(day: JsonObject) {
    if (day.s("uuid").isNullOrEmpty()) day.put("uuid", store.newUuid())
    day.obj("exercise_list")?.entrySet()?.forEach { (_, groups) ->
        groups.takeIf { it.isJsonArray }?.asJsonArray?.forEach { g ->
            g.takeIf { it.isJsonObject }?.asJsonObject?.arr("list")?.forEach { e ->
                e.asJsonObject.let { if (it.s("uuid").isNullOrEmpty()) it.put("uuid", store.newUuid()) }
            }
        }
    }
}

/** Gives the plan to the client: the client's plan of that kind (a program is added to its programs). */
private fun StandInServer.assign(kind: String, plan: JsonObject, client: JsonObject) {
    val users = plan.arr("assigned_users")
    if (kind != "workout") {
        // one diet and one supplement plan at a time
        store.table(planTables.getValue(kind)).forEach { other ->
            other.arr("assigned_users").firstOrNull { it.asString == client.s("uuid") }?.let { other.arr("assigned_users").remove(it) }
        }
    }
    if (users.none { it.asString == client.s("uuid") }) users.add(client.s("uuid"))
    client.put(clientPlanKeys.getValue(kind), plan.s("uuid") ?: plan.s("id"))
    val type = mapOf("diet" to "4", "workout" to "6", "supplement" to "7").getValue(kind)
    store.table("notifications").add(
        jsonOf(
            "notification_id" to store.nextId(), "sender_uuid" to client.s("coach_uuid"), "receiver_uuid" to client.s("uuid"),
            "username" to fullName(store.user(client.s("coach_uuid"))), "message" to "You have a new plan: ${plan.s("title") ?: plan.s("name")}",
            "type" to type, "type_uuid" to plan.s("uuid"), "redirectid" to if (kind == "workout") plan.s("uuid") else client.s("uuid"),
            "status" to "0", "created_on" to java.time.LocalDateTime.now(store.zone).withNano(0).toString().replace('T', ' ')
        )
    )
}

private fun StandInServer.deletePlan(kind: String, plan: JsonObject) {
    store.table(planTables.getValue(kind)).remove(plan)
    val key = clientPlanKeys.getValue(kind)
    val ids = listOfNotNull(plan.s("uuid"), plan.s("id"), plan.s("dietplan_id"))
    store.table("users").filter { it.s(key) in ids }.forEach { it.remove(key) }
}

/** A workout program as the app's WorkoutPlan reads it. */
private fun programView(plan: JsonObject): JsonObject = plan.deepCopy().apply {
    remove("assigned_users")
    remove("coach_uuid")
}

/** The exercises of the library the caller's coach may use. */
private fun StandInServer.libraryExercises(c: Call): List<JsonObject> {
    val coach = coachOf(c)
    return store.table("exercises").filter { it.s("coach_uuid") == null || it.s("coach_uuid") == coach }
}

/** A logged or saved workout as a WorkoutDay: its exercises grouped back into sections with the rows logged. */
fun StandInServer.loggedDay(log: JsonObject): JsonObject {
    val sections = mapOf(1 to JsonArray(), 2 to JsonArray(), 3 to JsonArray())
    (parseJson(log.s("exercise_list"))?.takeIf { it.isJsonArray }?.asJsonArray ?: log.arr("exercise_list"))
        .map { it.asJsonObject }
        .sortedBy { it.int("exercise_order") ?: 0 }
        .forEach { entry ->
            val library = store.find("exercises", "uuid", entry.s("exercise_uuid"))
            val exercise = jsonOf(
                "uuid" to entry.s("workout_exercise_uuid"), "exercise_uuid" to entry.s("exercise_uuid"),
                "title" to (entry.s("exercise_name") ?: library?.s("title")), "exercise_type" to (library?.int("exercise_type") ?: 1),
                "sets" to entry.arr("logged_data").size().toString(), "logged_data" to entry.arr("logged_data").deepCopy()
            )
            sections.getValue(entry.int("exercise_type")?.takeIf { it in 1..3 } ?: 2).add(jsonOf("list" to jsonArrayOf(listOf(exercise))))
        }
    return jsonOf(
        "uuid" to log.s("logid"), "title" to (log.s("workout_name") ?: "Workout"), "is_restday" to 0,
        "exercise_list" to jsonOf("warmup" to sections[1], "workout" to sections[2], "cooldown" to sections[3]),
        "logid" to log.s("logid"), "workout_uuid" to log.s("workout_uuid"), "user_uuid" to log.s("user_uuid"),
        "log_date_utc" to log.long("log_date_utc"), "total_time" to log.int("total_time"),
        "difficulty_level" to log.int("difficulty_level"), "notes" to log.s("notes")
    )
}
