package standin.api

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.Base64
import java.util.UUID

internal val gson = Gson()

/** A failed request: the HTTP status and the message the app shows. */
class ApiError(val code: Int, override val message: String) : Exception(message)

/** A file the storage keeps: its bytes and content type. */
class StoredFile(val contentType: String, val bytes: ByteArray)

/**
 * The in-memory data of the stand-in, loaded from a seed JSON object: every top-level array of
 * objects is a table (users, forms, checkins, goals, notifications, messages, workout_programs,
 * diet_plans, supplement_plans, exercises, foods, ...), "settings", "configuration",
 * "feature_flags" and "app_modules" are objects, "files" preloads the storage.
 */
class Store(seed: JsonObject) {
    val tables = LinkedHashMap<String, MutableList<JsonObject>>()
    val settings: JsonObject = seed.getAsJsonObject("settings") ?: JsonObject()
    val configuration: JsonObject = seed.getAsJsonObject("configuration") ?: JsonObject()
    val featureFlags: JsonObject = seed.getAsJsonObject("feature_flags") ?: JsonObject()
    val appModules: JsonObject = seed.getAsJsonObject("app_modules") ?: JsonObject()
    /** Session token to the uuid of the user it was given to. */
    val tokens = HashMap<String, String>()
    /** Storage path (e.g. "checkins/abc.jpg") to the file kept there. */
    val files = HashMap<String, StoredFile>()
    private var counter = 1000

    val pageSize: Int get() = settings.int("page_size") ?: 10
    val zone: ZoneId get() = settings.s("time_zone")?.let { ZoneId.of(it) } ?: ZoneId.systemDefault()

    init {
        for ((key, value) in seed.entrySet()) {
            if (value.isJsonArray && value.asJsonArray.all { it.isJsonObject }) {
                tables[key] = value.asJsonArray.map { it.asJsonObject.deepCopy() }.toMutableList()
            }
        }
        seed.getAsJsonObject("files")?.entrySet()?.forEach { (path, spec) ->
            val o = spec.asJsonObject
            val bytes = o.s("base64")?.let { Base64.getDecoder().decode(it) } ?: (o.s("text") ?: "").toByteArray()
            files[path] = StoredFile(o.s("content_type") ?: "application/octet-stream", bytes)
        }
        // ids handed out later must not collide with numeric ids of the seed
        tables.values.flatten().forEach { row ->
            for (key in listOf("id", "notification_id", "message_id")) {
                row.s(key)?.toIntOrNull()?.let { if (it >= counter) counter = it + 1 }
            }
        }
    }

    fun table(name: String): MutableList<JsonObject> = tables.getOrPut(name) { mutableListOf() }

    fun find(name: String, key: String, value: String?): JsonObject? =
        value?.let { v -> table(name).firstOrNull { it.s(key) == v } }

    fun findAny(name: String, value: String?, vararg keys: String): JsonObject? =
        value?.takeIf { it.isNotEmpty() }?.let { v -> table(name).firstOrNull { row -> keys.any { row.s(it) == v } } }

    fun nextId(): String = (counter++).toString()

    fun newUuid(): String = UUID.randomUUID().toString()

    fun user(uuid: String?): JsonObject? = find("users", "uuid", uuid)

    fun now(): Long = Instant.now().epochSecond

    fun today(): LocalDate = LocalDate.now(zone)

    fun dateOf(unixSeconds: Long): LocalDate = Instant.ofEpochSecond(unixSeconds).atZone(zone).toLocalDate()
}

// ---- JSON helpers ----

fun JsonObject.s(key: String): String? = get(key)?.takeIf { !it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }

fun JsonObject.int(key: String): Int? = s(key)?.toDoubleOrNull()?.toInt()

fun JsonObject.long(key: String): Long? = s(key)?.toDoubleOrNull()?.toLong()

fun JsonObject.double(key: String): Double? = s(key)?.toDoubleOrNull()

fun JsonObject.arr(key: String): JsonArray = get(key)?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray().also { add(key, it) }

fun JsonObject.obj(key: String): JsonObject? = get(key)?.takeIf { it.isJsonObject }?.asJsonObject

fun JsonObject.strings(key: String): List<String> =
    get(key)?.takeIf { it.isJsonArray }?.asJsonArray?.mapNotNull { e -> e.takeIf { !it.isJsonNull }?.asString } ?: emptyList()

fun JsonObject.put(key: String, value: Any?): JsonObject {
    add(key, toJson(value))
    return this
}

fun toJson(value: Any?): JsonElement = when (value) {
    null -> JsonNull.INSTANCE
    is JsonElement -> value
    is String -> JsonPrimitive(value)
    is Number -> JsonPrimitive(value)
    is Boolean -> JsonPrimitive(value)
    else -> gson.toJsonTree(value)
}

fun jsonOf(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().apply { pairs.forEach { (k, v) -> put(k, v) } }

fun jsonArrayOf(items: Iterable<Any?>): JsonArray = JsonArray().apply { items.forEach { add(toJson(it)) } }

fun parseJson(text: String?): JsonElement? = try {
    text?.takeIf { it.isNotBlank() }?.let { JsonParser.parseString(it) }
} catch (e: Exception) {
    null
}

/** The object without the keys only the stand-in keeps (passwords). */
fun JsonObject.public(): JsonObject = deepCopy().apply { remove("password") }

/** A number as the app prints it: no ".0" on whole values, at most two decimals. */
fun num(value: Double): String =
    if (value % 1.0 == 0.0) value.toLong().toString() else String.format(java.util.Locale.US, "%.2f", value).trimEnd('0').trimEnd('.')
