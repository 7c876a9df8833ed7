/*
 * Stand-in for the app's own API, the server that com.valterel.kahunas.supportingFiles.network
 * .ApiClient talks to (log in, clients, check-ins, plans, logs, nutrition, goals, notifications,
 * the old chat's REST part), and for the file storage the uploads go to (BunnyCDN in the app,
 * KIOBunnyUploadManager). The real API can't be had, so this small server does its work on an
 * in-memory store seeded from a JSON file: log in checks the stored password and answers a token
 * and the user, every other call is authorised by that token, lists page and filter, writes change
 * the store, uploads keep the file and answer its address. It listens on 127.0.0.1 only.
 * The old chat's live updates (socket.io) are ChatSocketRelay's, a server of their own.
 *
 * Start: StandInServer.start(seedJson, port) in a test, or
 *   java -cp <classpath> standin.api.StandInServerKt stubs/standin/seed.json [port]
 */
package standin.api

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

/** A parsed request, as the route handlers see it. */
class Call(
    val method: String,
    val path: String,
    val pathParams: Map<String, String>,
    val query: Map<String, String>,
    val form: Map<String, String>,
    val files: Map<String, List<UploadedFile>>,
    val body: ByteArray,
    val contentType: String?,
    val baseUrl: String,
) {
    /** The user the request's token belongs to; null on public paths without a token. */
    var user: JsonObject? = null

    val me: JsonObject get() = user ?: throw ApiError(401, "Unauthorized")

    fun p(name: String): String = pathParams.getValue(name)

    fun arg(name: String): String? = form[name] ?: query[name]

    fun require(name: String): String = arg(name)?.takeIf { it.isNotEmpty() } ?: throw ApiError(422, "The $name field is required")

    fun int(name: String, default: Int): Int = arg(name)?.toDoubleOrNull()?.toInt() ?: default
}

class UploadedFile(val fileName: String, val contentType: String, val bytes: ByteArray)

/** A successful answer: status 1, a message, the data and any further top-level fields. */
class Reply(val data: Any?, val message: String = "Success", val extra: Map<String, Any?> = emptyMap())

/** A file answered as it is (storage reads). */
class RawReply(val contentType: String, val bytes: ByteArray)

class Route(val method: String, val regex: Regex, val names: List<String>, val public: Boolean, val handler: (Call) -> Any)

/**
 * The server and its store. In the seed's text "{{base}}" stands for the server's own address (the
 * seed's links to stored files), and times can be given relative to the start: "{{now-3d}}" (with
 * its quotes) becomes the Unix time three days ago, "{{date-3d}}" that day as yyyy-MM-dd and
 * "{{datetime-3d}}" as yyyy-MM-dd HH:mm:ss (units d, h, m).
 */
class StandInServer private constructor(seedJson: String, port: Int) {
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    private val routes = ArrayList<Route>()

    /** The base URL the app's ApiClient is pointed at, e.g. http://127.0.0.1:43121 */
    val url: String get() = "http://127.0.0.1:${server.address.port}"

    val store = Store(JsonParser.parseString(expandSeed(seedJson, url)).asJsonObject)

    init {
        accountRoutes(this)
        checkInRoutes(this)
        planRoutes(this)
        logRoutes(this)
        nutritionRoutes(this)
        chatRoutes(this)
        storageRoutes(this)
        server.createContext("/") { exchange -> handle(exchange) }
        server.executor = Executors.newCachedThreadPool { r -> Thread(r, "standin-api").apply { isDaemon = true } }
        server.start()
    }

    fun stop() = server.stop(0)

    /** Adds a route; {name} segments of the pattern become path parameters. */
    fun route(method: String, pattern: String, public: Boolean = false, handler: (Call) -> Any) {
        val names = Regex("\\{(\\w+)}").findAll(pattern).map { it.groupValues[1] }.toList()
        val regex = Regex("^" + pattern.replace(Regex("\\{\\w+}"), "([^/]+)") + "$")
        routes.add(Route(method, regex, names, public, handler))
    }

    private fun handle(exchange: HttpExchange) {
        try {
            val reply = synchronized(store) { dispatch(exchange) }
            when (reply) {
                is RawReply -> send(exchange, 200, reply.contentType, reply.bytes)
                is Reply -> {
                    val json = JsonObject()
                    json.addProperty("status", 1)
                    json.addProperty("message", reply.message)
                    json.add("data", toJson(reply.data))
                    reply.extra.forEach { (k, v) -> json.add(k, toJson(v)) }
                    send(exchange, 200, "application/json", json.toString().toByteArray())
                }
                else -> send(exchange, 200, "application/json", jsonOf("status" to 1, "message" to "Success", "data" to reply).toString().toByteArray())
            }
        } catch (e: ApiError) {
            send(exchange, e.code, "application/json", jsonOf("status" to 0, "message" to e.message, "errors" to JsonArray()).toString().toByteArray())
        } catch (e: Exception) {
            e.printStackTrace()
            send(exchange, 500, "application/json", jsonOf("status" to 0, "message" to (e.message ?: e.toString())).toString().toByteArray())
        }
    }

    private fun dispatch(exchange: HttpExchange): Any {
        val method = exchange.requestMethod.uppercase()
        val path = exchange.requestURI.rawPath
        val candidates = routes.filter { it.regex.matches(path) }
        if (candidates.isEmpty()) throw ApiError(404, "No such path: $path")
        val route = candidates.filter { it.method == method }.minByOrNull { it.names.size }
            ?: throw ApiError(405, "Method $method not allowed on $path")
        val match = route.regex.find(path)!!
        val pathParams = route.names.zip(match.groupValues.drop(1).map { decode(it) }).toMap()

        val body = exchange.requestBody.readBytes()
        val contentType = exchange.requestHeaders.getFirst("Content-Type")
        val form = HashMap<String, String>()
        val files = HashMap<String, MutableList<UploadedFile>>()
        when {
            contentType?.startsWith("application/x-www-form-urlencoded") == true -> form.putAll(parseQuery(String(body)))
            contentType?.startsWith("multipart/form-data") == true -> parseMultipart(body, contentType, form, files)
        }
        val call = Call(method, path, pathParams, parseQuery(exchange.requestURI.rawQuery), form, files, body, contentType, url)

        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer")?.trim()
        call.user = token?.let { store.tokens[it] }?.let { store.user(it) }
        if (!route.public && call.user == null) throw ApiError(401, "Unauthorized")
        return route.handler(call)
    }

    private fun send(exchange: HttpExchange, code: Int, contentType: String, bytes: ByteArray) {
        exchange.responseHeaders.add("Content-Type", contentType)
        exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
        exchange.close()
    }

    companion object {
        /** Starts a stand-in on 127.0.0.1 (port 0 = any free port) with the store seeded from seedJson. */
        @JvmStatic
        @JvmOverloads
        fun start(seedJson: String, port: Int = 0): StandInServer = StandInServer(seedJson, port)

        private fun expandSeed(seed: String, url: String): String {
            val now = java.time.ZonedDateTime.now().withNano(0)
            fun at(amount: String?, unit: String?): java.time.ZonedDateTime {
                val n = amount?.toLong() ?: 0
                return when (unit) {
                    "h" -> now.plusHours(n)
                    "m" -> now.plusMinutes(n)
                    else -> now.plusDays(n)
                }
            }
            val relative = Regex("\\{\\{(now|date|datetime)([+-]\\d+)?([dhm])?}}")
            return seed.replace("{{base}}", url)
                .replace(Regex("\"\\{\\{now([+-]\\d+)?([dhm])?}}\"")) { m ->
                    at(m.groupValues[1].removePrefix("+").ifEmpty { null }, m.groupValues[2]).toEpochSecond().toString()
                }
                .replace(relative) { m ->
                    val time = at(m.groupValues[2].removePrefix("+").ifEmpty { null }, m.groupValues[3])
                    when (m.groupValues[1]) {
                        "date" -> time.toLocalDate().toString()
                        "datetime" -> time.toLocalDateTime().toString().replace('T', ' ')
                        else -> time.toEpochSecond().toString()
                    }
                }
        }

        private fun decode(s: String): String = URLDecoder.decode(s.replace("+", "%2B"), "UTF-8")

        fun parseQuery(raw: String?): Map<String, String> {
            if (raw.isNullOrEmpty()) return emptyMap()
            return raw.split("&").filter { it.isNotEmpty() }.associate { pair ->
                val i = pair.indexOf('=')
                val key = if (i < 0) pair else pair.substring(0, i)
                val value = if (i < 0) "" else pair.substring(i + 1)
                URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
            }
        }

        private fun parseMultipart(body: ByteArray, contentType: String, form: MutableMap<String, String>, files: MutableMap<String, MutableList<UploadedFile>>) {
            val boundary = contentType.substringAfter("boundary=", "").trim('"').takeIf { it.isNotEmpty() } ?: return
            val delimiter = "--$boundary".toByteArray()
            var pos = indexOf(body, delimiter, 0)
            while (pos >= 0) {
                var start = pos + delimiter.size
                if (start + 1 < body.size && body[start] == '-'.code.toByte() && body[start + 1] == '-'.code.toByte()) break
                start += 2 // CRLF after the delimiter
                val next = indexOf(body, delimiter, start)
                if (next < 0) break
                val part = body.copyOfRange(start, maxOf(start, next - 2)) // drop the CRLF before the next delimiter
                val headerEnd = indexOf(part, "\r\n\r\n".toByteArray(), 0)
                if (headerEnd >= 0) {
                    val headers = String(part, 0, headerEnd).split("\r\n")
                    val content = part.copyOfRange(headerEnd + 4, part.size)
                    val disposition = headers.firstOrNull { it.lowercase().startsWith("content-disposition") } ?: ""
                    val name = Regex("name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
                    val fileName = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
                    val type = headers.firstOrNull { it.lowercase().startsWith("content-type") }?.substringAfter(":")?.trim()
                    if (name != null) {
                        if (fileName != null) {
                            files.getOrPut(name) { mutableListOf() }.add(UploadedFile(fileName, type ?: "application/octet-stream", content))
                        } else {
                            form[name] = String(content, Charsets.UTF_8)
                        }
                    }
                }
                pos = next
            }
        }

        private fun indexOf(data: ByteArray, pattern: ByteArray, from: Int): Int {
            outer@ for (i in from..data.size - pattern.size) {
                for (j in pattern.indices) if (data[i + j] != pattern[j]) continue@outer
                return i
            }
            return -1
        }
    }
}

/** Runs the stand-in on its own: args = seed file [port [chat socket port]]. */
fun main(args: Array<String>) {
    val seed = File(args.getOrElse(0) { "stubs/standin/seed.json" }).readText()
    val server = StandInServer.start(seed, args.getOrNull(1)?.toInt() ?: 8080)
    println("API stand-in listening on ${server.url}")
    val relay = ChatSocketRelay.start(args.getOrNull(2)?.toInt() ?: 8081)
    println("Chat socket relay listening on ${relay.url} (the app's setting app.socket.url)")
    Thread.currentThread().join()
}

// ---- shared answers ----

/** One page of items as a list answer with its KIOPagination; a page past the end is a 404 with emptyMessage. */
fun StandInServer.page(call: Call, items: List<JsonElement>, emptyMessage: String, extra: Map<String, Any?> = emptyMap()): Reply {
    val page = call.int("page", 1).coerceAtLeast(1)
    val perPage = call.int("per_page", store.pageSize).coerceAtLeast(1)
    val from = (page - 1) * perPage
    if (from >= items.size) throw ApiError(404, emptyMessage)
    val to = minOf(items.size, from + perPage)
    val next = if (to < items.size) page + 1 else 0
    return Reply(jsonArrayOf(items.subList(from, to)), extra = extra + ("pagination" to jsonOf("page" to page, "nextpage" to next)))
}

/** The same page as a KIOPaginationNew block (current_page, next_page null at the end, per_page). */
fun StandInServer.pageNew(call: Call, items: List<JsonElement>, perPageDefault: Int = store.pageSize): Pair<JsonArray, JsonObject> {
    val page = call.int("page", 1).coerceAtLeast(1)
    val perPage = call.int("per_page", perPageDefault).coerceAtLeast(1)
    val from = (page - 1) * perPage
    val slice = if (from >= items.size) emptyList() else items.subList(from, minOf(items.size, from + perPage))
    val next = if (from + perPage < items.size) page + 1 else null
    return jsonArrayOf(slice) to jsonOf("current_page" to page, "next_page" to next, "per_page" to perPage)
}

/** The user record a request may read or change: the caller, a client of the calling coach, or that client's own coach. */
fun StandInServer.accessibleUser(call: Call, uuid: String?): JsonObject {
    val user = store.user(uuid) ?: throw ApiError(404, "User not found")
    val me = call.me
    val myUuid = me.s("uuid")
    val allowed = user.s("uuid") == myUuid || user.s("coach_uuid") == myUuid || user.s("assign_to") == myUuid ||
        (isCoach(me) && store.user(user.s("coach_uuid"))?.s("parent_coach_uuid") == myUuid) ||
        (isCoach(me) && me.s("parent_coach_uuid") != null && me.s("parent_coach_uuid") == user.s("coach_uuid"))
    if (!allowed) throw ApiError(403, "You are not allowed to access this user")
    return user
}

fun isCoach(user: JsonObject?): Boolean = user?.s("company").equals("coach", ignoreCase = true)

/** The coach whose data (forms, plans, foods, exercises) the caller sees: itself, or a client's coach. */
fun StandInServer.coachOf(call: Call): String? = call.me.let { if (isCoach(it)) it.s("uuid") else it.s("coach_uuid") }

fun fullName(user: JsonObject?): String =
    listOfNotNull(user?.s("first_name"), user?.s("last_name")).joinToString(" ").trim().ifEmpty { user?.s("name") ?: user?.s("username") ?: "" }
