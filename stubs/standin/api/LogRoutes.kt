package standin.api

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

private val utcFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

internal fun logRoutes(server: StandInServer) = with(server) {
    // ---- workout logs (the new workout programs) ----

    route("POST", "/api/workout-logs") { c ->
        val me = c.me
        val exercises = parseJson(c.require("exercise_list"))?.takeIf { it.isJsonArray }?.asJsonArray
            ?: throw ApiError(422, "The exercise list must be a JSON array")
        val log = jsonOf(
            "logid" to store.nextId(), "user_uuid" to me.s("uuid"), "plan_uuid" to c.arg("plan_uuid"),
            "workout_uuid" to c.arg("workout_uuid"), "workout_name" to c.arg("workout_name"),
            "save_workout" to (c.arg("save_workout") ?: "0"), "program_type" to c.arg("program_type"),
            "log_date_utc" to (c.arg("log_date_utc")?.toLongOrNull() ?: store.now()),
            "total_time" to (c.arg("total_time")?.toLongOrNull() ?: 0), "difficulty_level" to (c.arg("difficulty_level")?.toIntOrNull() ?: 0),
            "notes" to c.arg("notes"), "user_device" to c.arg("user_device"), "exercise_list" to exercises
        )
        store.table("workout_logs").add(log)
        notifyCoach(me, "11", log.s("logid"), "${fullName(me)} logged ${log.s("workout_name") ?: "a workout"}")
        Reply(jsonOf("logid" to log.s("logid")), "Workout saved successfully")
    }

    route("POST", "/api/workout-logs/{logid}/update") { c ->
        val log = store.find("workout_logs", "logid", c.p("logid")) ?: throw ApiError(404, "Workout log not found")
        accessibleUser(c, log.s("user_uuid"))
        c.arg("exercise_list")?.let { list ->
            log.add("exercise_list", parseJson(list)?.takeIf { it.isJsonArray } ?: throw ApiError(422, "The exercise list must be a JSON array"))
        }
        c.arg("log_date_utc")?.toLongOrNull()?.let { log.put("log_date_utc", it) }
        c.arg("difficulty_level")?.toIntOrNull()?.let { log.put("difficulty_level", it) }
        c.arg("total_time")?.toLongOrNull()?.let { log.put("total_time", it) }
        c.arg("notes")?.let { log.put("notes", it) }
        Reply(jsonOf("logid" to log.s("logid")), "Workout updated successfully")
    }

    route("POST", "/api/workout-logs/{logid}/delete") { c ->
        val log = store.find("workout_logs", "logid", c.p("logid")) ?: throw ApiError(404, "Workout log not found")
        accessibleUser(c, log.s("user_uuid"))
        store.table("workout_logs").remove(log)
        Reply(null, "Logged workout deleted successfully")
    }

    route("GET", "/api/client/{uuid}/workout-logs") { c ->
        val user = accessibleUser(c, c.p("uuid"))
        val start = c.arg("start")?.toLongOrNull() ?: Long.MIN_VALUE
        val end = c.arg("end")?.toLongOrNull() ?: Long.MAX_VALUE
        val logs = store.table("workout_logs")
            .filter { it.s("user_uuid") == user.s("uuid") && (it.long("log_date_utc") ?: 0) in start..end }
            .sortedByDescending { it.long("log_date_utc") ?: 0 }
            .map { log ->
                jsonOf(
                    "logid" to log.s("logid"), "user_uuid" to log.s("user_uuid"), "workout_uuid" to log.s("workout_uuid"),
                    "workout_name" to log.s("workout_name"), "plan_uuid" to log.s("plan_uuid"),
                    "workoutplan_name" to store.find("workout_programs", "uuid", log.s("plan_uuid"))?.s("title"),
                    "created_at_utc" to log.long("log_date_utc")
                )
            }
        page(c, logs, "No workout logs found")
    }

    route("GET", "/api/workout-logs/{logid}") { c ->
        val log = store.find("workout_logs", "logid", c.p("logid")) ?: throw ApiError(404, "Workout log not found")
        accessibleUser(c, log.s("user_uuid"))
        Reply(loggedDay(log))
    }

    // ---- workout logs of the first plans (KIOLoggedWorkout) ----

    route("POST", "/api/workout-log/submit") { c ->
        val me = c.me
        val created = oldLogs(c).map { dict ->
            oldLog(dict, store.nextId(), store.newUuid(), me.s("uuid"), c, LocalDateTime.now(ZoneOffset.UTC).format(utcFormat))
        }
        store.table("old_workout_logs").addAll(created)
        created.firstOrNull()?.let { notifyCoach(me, "11", it.s("id"), "${fullName(me)} logged ${it.s("day_title") ?: "a workout"}") }
        Reply(jsonArrayOf(created), "Workout saved successfully")
    }

    route("POST", "/api/workout-log/edit") { c ->
        val old = store.findAny("old_workout_logs", c.require("workout_log_id"), "id", "uuid") ?: throw ApiError(404, "Workout log not found")
        accessibleUser(c, old.s("user_uuid"))
        val dict = oldLogs(c).firstOrNull() ?: throw ApiError(422, "The workout data is empty")
        val date = c.arg("date")?.takeIf { it.isNotEmpty() } ?: old.s("created_on")
        val updated = oldLog(dict, old.s("id")!!, old.s("uuid")!!, old.s("user_uuid"), c, date)
        val rows = store.table("old_workout_logs")
        rows[rows.indexOf(old)] = updated
        Reply(updated, "Workout saved successfully")
    }

    route("POST", "/api/workout-log/delete") { c ->
        val old = store.findAny("old_workout_logs", c.require("workout_log_id"), "id", "uuid") ?: throw ApiError(404, "Workout log not found")
        accessibleUser(c, old.s("user_uuid"))
        store.table("old_workout_logs").remove(old)
        Reply(null, "Logged workout deleted successfully")
    }

    route("GET", "/api/client/{uuid}/workout-log/{id}") { c ->
        val user = accessibleUser(c, c.p("uuid"))
        val logs = store.table("old_workout_logs").filter { it.s("user_uuid") == user.s("uuid") && (it.s("id") == c.p("id") || it.s("uuid") == c.p("id")) }
        if (logs.isEmpty()) throw ApiError(404, "Workout log not found")
        Reply(jsonArrayOf(logs))
    }

    route("GET", "/api/client/{uuid}/old-workout-logs") { c ->
        val user = accessibleUser(c, c.p("uuid"))
        val logs = store.table("old_workout_logs").filter { it.s("user_uuid") == user.s("uuid") }.sortedByDescending { it.s("created_on") ?: "" }
        page(c, logs, "No workout logs found")
    }

    // ---- cardio ----

    route("POST", "/api/cardio") { c ->
        val me = c.me
        val rows = store.table("cardio_logs")
        val cardio = if (c.arg("is_edit") == "1") {
            store.find("cardio_logs", "uuid", c.require("cardio_uuid"))?.also { accessibleUser(c, it.s("user_uuid")) }
                ?: throw ApiError(404, "Logged cardio not found")
        } else {
            jsonOf("uuid" to store.newUuid(), "user_uuid" to me.s("uuid")).also { rows.add(it) }
        }
        val steady = c.arg("cardio_type") != "1"
        cardio.put("cardio_type", if (steady) "1" else "2")
            .put("cardio_label", c.require("cardio_label")).put("note", c.arg("note"))
            .put("date_utc", c.arg("date_utc")?.toLongOrNull() ?: cardio.long("date_utc") ?: store.now())
        for (key in listOf(
            "steady_heart_rate", "steady_time_minutes", "interval_number_of_rounds", "interval_rest_heart_rate",
            "interval_rest_time_minutes", "interval_rest_time_seconds", "interval_intense_heart_rate",
            "interval_intense_time_minutes", "interval_intense_time_seconds"
        )) cardio.put(key, c.arg(key) ?: "0")
        cardio.put(if (steady) "steady_kcal_burn" else "interval_kcal_burn", c.arg("kcal_burn") ?: "")
        cardio.remove(if (steady) "interval_kcal_burn" else "steady_kcal_burn")
        Reply(cardio, "Cardio saved successfully")
    }

    route("POST", "/api/cardio/{uuid}/delete") { c ->
        val cardio = store.find("cardio_logs", "uuid", c.p("uuid")) ?: throw ApiError(404, "Logged cardio not found")
        accessibleUser(c, cardio.s("user_uuid"))
        store.table("cardio_logs").remove(cardio)
        Reply(null, "Cardio deleted successfully")
    }

    route("GET", "/api/client/{uuid}/cardio-logs") { c ->
        val user = accessibleUser(c, c.p("uuid"))
        val logs = store.table("cardio_logs").filter { it.s("user_uuid") == user.s("uuid") }.sortedByDescending { it.long("date_utc") ?: 0 }
        page(c, logs, "No cardio logs found")
    }

    // ---- an exercise's history ----

    route("GET", "/api/client/{uuid}/exercises/{exercise}/history") { c ->
        val user = accessibleUser(c, c.p("uuid"))
        val exercise = c.p("exercise")
        val since = since(c.arg("term"))
        val sessions = ArrayList<Pair<Long, List<Triple<Double, Double, String?>>>>() // date, sets (reps, weight, unit)
        store.table("workout_logs").filter { it.s("user_uuid") == user.s("uuid") }.forEach { log ->
            val entries = (parseJson(log.s("exercise_list"))?.takeIf { it.isJsonArray }?.asJsonArray ?: log.arr("exercise_list")).map { it.asJsonObject }
            entries.filter { it.s("exercise_uuid") == exercise || it.s("workout_exercise_uuid") == exercise }.forEach { entry ->
                sessions.add((log.long("log_date_utc") ?: 0) to entry.arr("logged_data").map { it.asJsonObject }.map { set ->
                    Triple(set.double("reps") ?: 0.0, set.double("weight") ?: 0.0, unitName(set.s("weight_unit")))
                })
            }
        }
        store.table("old_workout_logs").filter { it.s("user_uuid") == user.s("uuid") }.forEach { log ->
            val date = log.s("created_on")?.let { runCatching { LocalDateTime.parse(it, utcFormat).toEpochSecond(ZoneOffset.UTC) }.getOrNull() } ?: 0
            log.arr("exercises_list").map { it.asJsonObject }.filter { e ->
                e.obj("exercise")?.let { it.s("uuid") == exercise || it.s("id") == exercise } == true
            }.forEach { entry ->
                sessions.add(date to entry.arr("workout_data").map { it.asJsonObject }.map { set ->
                    Triple(set.double("reps") ?: 0.0, set.double("weight") ?: 0.0, set.s("weight_unit"))
                })
            }
        }
        val inTerm = sessions.filter { it.first >= since && it.second.isNotEmpty() }.sortedBy { it.first }
        if (inTerm.isEmpty()) throw ApiError(404, "No logs found for this exercise")
        val max = inTerm.map { (date, sets) ->
            val best = sets.maxByOrNull { it.second }!!
            jsonOf("weight" to best.second, "reps" to num(best.first), "weight_unit" to best.third, "date_utc" to date)
        }
        val volume = inTerm.map { (date, sets) ->
            jsonOf("weight" to sets.sumOf { it.first * it.second }, "weight_unit" to sets.firstNotNullOfOrNull { it.third }, "date_utc" to date)
        }
        Reply(
            jsonOf(
                "graph_max_weight_and_reps" to jsonArrayOf(max), "max_weight_and_reps" to jsonArrayOf(max.reversed()),
                "graph_volums" to jsonArrayOf(volume), "volums" to jsonArrayOf(volume.reversed())
            )
        )
    }
}

/** The logs of the old format sent as workout_data: a JSON array of day logs. */
private fun oldLogs(c: Call): List<JsonObject> =
    parseJson(c.require("workout_data"))?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject }
        ?: throw ApiError(422, "The workout data must be a JSON array")

private fun oldLog(dict: JsonObject, id: String, uuid: String, user: String?, c: Call, createdOn: String?): JsonObject {
    val exercises = JsonArray()
    dict.arr("exercises_list").forEach { e ->
        exercises.add(e.asJsonObject.deepCopy().put("created_on", createdOn))
    }
    return jsonOf(
        "id" to id, "uuid" to uuid, "user_uuid" to user, "workout_title" to c.arg("title"),
        "workout_form_uuid" to c.arg("workout_form_uuid"), "day_title" to dict.s("day_title"),
        "total_time" to dict.s("total_time"), "difficulty_level" to dict.s("difficulty_level"),
        "created_on" to createdOn, "exercises_list" to exercises
    )
}

/** The first moment of a history term ("week", "month", "3months", "6months", "year"; anything else is all). */
private fun StandInServer.since(term: String?): Long {
    val t = term?.lowercase().orEmpty()
    val count = Regex("\\d+").find(t)?.value?.toLongOrNull() ?: 1
    val now = LocalDateTime.now(store.zone)
    val from = when {
        t.contains("week") -> now.minusWeeks(count)
        t.contains("month") -> now.minusMonths(count)
        t.contains("year") -> now.minusYears(count)
        else -> return Long.MIN_VALUE
    }
    return from.atZone(store.zone).toEpochSecond()
}

private fun unitName(unit: String?): String? = when (unit) {
    "1" -> "kg"
    "2" -> "lbs"
    else -> unit
}

fun StandInServer.notifyCoach(client: JsonObject, type: String, typeUuid: String?, message: String) {
    val coach = store.user(client.s("coach_uuid")) ?: return
    store.table("notifications").add(
        jsonOf(
            "notification_id" to store.nextId(), "sender_uuid" to client.s("uuid"), "receiver_uuid" to coach.s("uuid"),
            "username" to fullName(client), "message" to message, "type" to type, "type_uuid" to typeUuid,
            "redirectid" to client.s("uuid"), "status" to "0",
            "created_on" to LocalDateTime.ofInstant(Instant.now(), store.zone).withNano(0).format(utcFormat)
        )
    )
}
