package com.selvidor.app.feature.chat

import app.server.LocalBackend
import java.net.ServerSocket
import java.net.Socket
import kotlin.concurrent.thread

/**
 * A poor connection: while open, the app's requests go through this relay to [target]. A streamed
 * answer (POST /chat) is cut after its first event, as a lost network cuts it, or with [slow] its
 * events come a quarter of a second apart, as a reply still being written.
 */
class DroppingProxy(private val target: String, private val slow: Boolean = false) : AutoCloseable {
    private val server = ServerSocket(0)

    init {
        System.setProperty(LocalBackend.PROPERTY, "http://127.0.0.1:${server.localPort}")
        thread(isDaemon = true) { while (!server.isClosed) runCatching { relay(server.accept()) } }
    }

    private fun relay(client: Socket) = thread(isDaemon = true) {
        val port = target.substringAfterLast(':').trimEnd('/').toInt()
        Socket("127.0.0.1", port).use { upstream ->
            thread(isDaemon = true) { runCatching { client.getInputStream().copyTo(upstream.getOutputStream()) } }
            val input = upstream.getInputStream()
            val out = client.getOutputStream()
            val seen = StringBuilder()
            while (true) {
                val b = input.read()
                if (b < 0) break
                out.write(b)
                seen.append(b.toChar())
                if ("event-stream" in seen && seen.endsWith("\n\n") && "data:" in seen) {
                    if (!slow) break
                    out.flush()
                    Thread.sleep(250)
                }
            }
            out.flush()
            client.setSoLinger(true, 0)
            client.close()
        }
    }

    override fun close() {
        System.setProperty(LocalBackend.PROPERTY, target)
        server.close()
    }
}
