/*
 * The old chat's live updates: a socket.io 1.x server (netty-socketio, Engine.IO 3, as the app's
 * com.github.nkzawa client speaks) at the path the app connects to, relaying between users. A socket
 * names its user with "user-connection" {userId}; "message-room" {message: {reciver_id…}} reaches the
 * receiver's sockets as "get-message", "remove-message" as "remove-message". Listens on 127.0.0.1.
 */
package standin.api

import com.corundumstudio.socketio.Configuration
import com.corundumstudio.socketio.SocketIOServer
import java.net.ServerSocket

class ChatSocketRelay private constructor(port: Int) {
    private val server: SocketIOServer

    /** The address the app's chat socket is pointed at (ChatProvider.socketUrl). */
    val url: String

    init {
        val free = if (port != 0) port else ServerSocket(0).use { it.localPort }
        url = "http://127.0.0.1:$free"
        server = SocketIOServer(Configuration().apply {
            hostname = "127.0.0.1"
            this.port = free
            context = "/chatsocket/chatsocket/socket.io"
        })
        server.addEventListener("user-connection", Map::class.java) { client, data, _ ->
            data["userId"]?.toString()?.takeIf { it.isNotEmpty() }?.let { client.joinRoom(it) }
        }
        for ((incoming, outgoing) in listOf("message-room" to "get-message", "remove-message" to "remove-message")) {
            server.addEventListener(incoming, Map::class.java) { _, data, _ ->
                val receiver = (data["message"] as? Map<*, *>)?.get("reciver_id")?.toString() ?: return@addEventListener
                server.getRoomOperations(receiver).sendEvent(outgoing, data)
            }
        }
        server.start()
    }

    fun stop() = server.stop()

    companion object {
        /** Starts a relay on 127.0.0.1 (port 0 = any free port). */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0): ChatSocketRelay = ChatSocketRelay(port)
    }
}
