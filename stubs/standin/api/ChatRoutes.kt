package standin.api

import com.google.gson.JsonObject
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

internal fun chatRoutes(server: StandInServer) = with(server) {
    route("GET", "/api/chats") { c ->
        val me = c.me
        val myUuid = me.s("uuid")
        val search = c.arg("search")?.trim().orEmpty().takeUnless { it == "null" }.orEmpty()
        val partners = if (isCoach(me)) {
            store.table("users").filter { !isCoach(it) && (it.s("coach_uuid") == myUuid || it.s("assign_to") == myUuid) }
        } else {
            listOfNotNull(store.user(me.s("coach_uuid")))
        }
        val rows = partners.filter { search.isEmpty() || fullName(it).contains(search, true) }.map { partner ->
            val thread = thread(myUuid, partner.s("uuid"))
            val last = thread.maxByOrNull { it.long("date_utc") ?: 0 }
            val row = jsonOf(
                "message_id" to last?.s("message_id"), "username" to fullName(partner), "profile" to partner.s("profile"),
                "sender_uuid" to (last?.s("sender_uuid") ?: partner.s("uuid")), "receiver_uuid" to (last?.s("receiver_uuid") ?: myUuid),
                "message" to (last?.s("message") ?: ""), "attachment" to (last?.arr("attachment")?.deepCopy()),
                "date" to last?.long("date_utc")?.let { ago(store.now() - it) },
                "marked_as_unread" to "0",
                "unread_message" to thread.count { it.s("receiver_uuid") == myUuid && it.s("read") != "1" }
            )
            (last?.long("date_utc") ?: 0) to row
        }.sortedWith(compareByDescending<Pair<Long, JsonObject>> { it.first }.thenBy { it.second.s("username") }).map { it.second }
        page(c, rows, "No chats found")
    }

    route("GET", "/api/chat/{uuid}") { c ->
        val me = c.me
        val partner = accessibleUser(c, c.p("uuid"))
        val search = c.arg("search")?.trim().orEmpty()
        val thread = thread(me.s("uuid"), partner.s("uuid"))
        thread.filter { it.s("receiver_uuid") == me.s("uuid") }.forEach { it.put("read", "1") }
        val items = thread.filter { search.isEmpty() || it.s("message")?.contains(search, true) == true }
            .sortedByDescending { it.long("date_utc") ?: 0 }
            .map { messageView(it) }
        val receiver = jsonOf("reciver_username" to fullName(partner), "reciver_profile" to (partner.s("profile") ?: ""))
        page(c, items, "No messages found", mapOf("reciver" to receiver))
    }

    route("POST", "/api/chat/send") { c ->
        val me = c.me
        val receiver = accessibleUser(c, c.require("receiver_uuid"))
        val id = store.nextId()
        val attachments = c.files.values.flatten().mapIndexed { i, file ->
            keep(c, "chats", "$id-$i-${file.fileName}", file).replace("/storage/chats/", "/assets/uploads/chats/")
        }
        val text = c.arg("message").orEmpty()
        if (text.isEmpty() && attachments.isEmpty()) throw ApiError(422, "The message is empty")
        val message = jsonOf(
            "message_id" to id, "sender_uuid" to me.s("uuid"), "receiver_uuid" to receiver.s("uuid"),
            "message" to text, "attachment" to jsonArrayOf(attachments), "date_utc" to store.now(), "read" to "0"
        )
        store.table("messages").add(message)
        Reply(messageView(message).put("socket_id", "standin-$id"), "Message sent")
    }

    route("POST", "/api/chat/messages/{id}/delete") { c ->
        val message = store.find("messages", "message_id", c.p("id")) ?: throw ApiError(404, "Message not found")
        if (message.s("sender_uuid") != c.me.s("uuid")) throw ApiError(403, "Only your own messages can be deleted")
        store.table("messages").remove(message)
        message.strings("attachment").forEach { store.files.remove("chats/" + it.substringAfterLast("/")) }
        Reply(null, "Message deleted", mapOf("socket_id" to "standin-${message.s("message_id")}"))
    }

    route("POST", "/api/chat/media/delete") { c ->
        val url = c.require("url")
        val name = url.substringAfterLast("/")
        val mine = store.table("messages").filter { it.s("sender_uuid") == c.me.s("uuid") }
        val owner = mine.firstOrNull { m -> m.strings("attachment").any { it.substringAfterLast("/") == name } }
        if (owner == null && store.files.containsKey("chats/$name")) throw ApiError(403, "Only your own media can be deleted")
        owner?.arr("attachment")?.let { list -> list.firstOrNull { it.asString.substringAfterLast("/") == name }?.let { list.remove(it) } }
        store.files.remove("chats/$name") ?: throw ApiError(404, "Media not found")
        Reply(null, "Media deleted")
    }

    route("GET", "/api/chat/token") { c ->
        val header = b64("{\"alg\":\"HS256\",\"typ\":\"JWT\"}")
        val payload = b64(jsonOf("user_id" to c.me.s("uuid")).toString())
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec((store.settings.s("chat_secret") ?: "standin-chat-secret").toByteArray(), "HmacSHA256"))
        val signature = Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal("$header.$payload".toByteArray()))
        Reply(null, "Chat token", mapOf("token" to "$header.$payload.$signature"))
    }
}

private fun StandInServer.thread(a: String?, b: String?): List<JsonObject> = store.table("messages").filter {
    (it.s("sender_uuid") == a && it.s("receiver_uuid") == b) || (it.s("sender_uuid") == b && it.s("receiver_uuid") == a)
}

/** A message as the app's KIOChat reads it: the sender's name and picture, the age as text. */
private fun StandInServer.messageView(m: JsonObject): JsonObject {
    val sender = store.user(m.s("sender_uuid"))
    return jsonOf(
        "message_id" to m.s("message_id"), "username" to fullName(sender), "profile" to sender?.s("profile"),
        "sender_uuid" to m.s("sender_uuid"), "receiver_uuid" to m.s("receiver_uuid"), "message" to m.s("message"),
        "attachment" to m.arr("attachment").deepCopy(), "date" to ago(store.now() - (m.long("date_utc") ?: store.now())),
        "marked_as_unread" to "0"
    )
}

/** How long ago, as the app's KIOChat reads it: "12 sec", "5 min", "3 hr", "2 day", "1 week", "4 month", "1 year". */
private fun ago(seconds: Long): String {
    val s = maxOf(0, seconds)
    return when {
        s < 60 -> "$s sec"
        s < 3600 -> "${s / 60} min"
        s < 86400 -> "${s / 3600} hr"
        s < 7 * 86400 -> "${s / 86400} day"
        s < 30 * 86400 -> "${s / (7 * 86400)} week"
        s < 365 * 86400 -> "${s / (30 * 86400)} month"
        else -> "${s / (365 * 86400)} year"
    }
}

private fun b64(text: String): String = Base64.getUrlEncoder().withoutPadding().encodeToString(text.toByteArray())

internal fun storageRoutes(server: StandInServer) = with(server) {
    route("PUT", "/storage/{library}/{name}") { c ->
        if (c.body.isEmpty()) throw ApiError(422, "The file is empty")
        val url = keep(c, c.p("library"), c.p("name"), UploadedFile(c.p("name"), c.contentType ?: "application/octet-stream", c.body))
        Reply(jsonOf("url" to url), "File uploaded")
    }

    route("POST", "/storage/{library}") { c ->
        val file = c.files.values.flatten().firstOrNull() ?: throw ApiError(422, "No file was sent")
        val url = keep(c, c.p("library"), "${store.newUuid()}-${file.fileName}", file)
        Reply(jsonOf("url" to url), "File uploaded")
    }

    route("GET", "/storage/{library}/{name}", public = true) { c ->
        val file = store.files["${c.p("library")}/${c.p("name")}"] ?: throw ApiError(404, "File not found")
        RawReply(file.contentType, file.bytes)
    }

    route("DELETE", "/storage/{library}/{name}") { c ->
        store.files.remove("${c.p("library")}/${c.p("name")}") ?: throw ApiError(404, "File not found")
        Reply(null, "File deleted")
    }

    route("GET", "/assets/uploads/chats/{name}", public = true) { c ->
        val file = store.files["chats/${c.p("name")}"] ?: throw ApiError(404, "File not found")
        RawReply(file.contentType, file.bytes)
    }
}
