// The start command: starts the local backend (stubs/server) and boots the app's MainActivity under
// Robolectric (its host here), prints the screen, then reads one command a line from standard input
// and prints the screen after each:
//   tap TEXT | type FIELD TEXT | drag TEXT x1 y1 x2 y2 | pick PATH | back | wait SECONDS | show | notifications | quit
// Each activity the app starts for another app is printed as a line; `notifications` pulls down
// the shade (the notifications the app posted), where the next `tap TEXT` opens one.
package app.start

import app.server.LocalBackend
import com.selvidor.app.MainActivity
import java.io.File
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class StartSession {
    @Test
    fun run() {
        val backend = LocalBackend.running ?: LocalBackend.start()
        val phone = Phone(MainActivity::class.java)
        // The user has let the app install updates (Android's "Install unknown apps").
        shadowOf(phone.activity.packageManager).setCanRequestPackageInstalls(true)
        phone.startedOutside().forEach(::println)
        println(phone.show())
        val input = System.`in`.bufferedReader()
        var shade = false
        while (true) {
            print("> ")
            System.out.flush()
            val line = input.readLine()?.trim() ?: break
            if (line.isEmpty()) continue
            val command = line.substringBefore(' ')
            val rest = line.substringAfter(' ', "")
            val ok = when (command) {
                "tap" -> if (shade) phone.openNotification(rest) else phone.tap(rest)
                "type" -> phone.typeCommand(rest)
                "pick" -> phone.pick(File(rest))
                "drag" -> phone.dragCommand(rest)
                "back" -> { if (!shade) phone.back(); true }
                "wait" -> rest.toIntOrNull()?.let { phone.wait(it); true } ?: false
                "show" -> true
                "notifications" -> {
                    shade = true
                    println("Notifications:" + phone.notifications().joinToString("") { "\n  [$it]" }.ifEmpty { " none" })
                    continue
                }
                "quit", "exit" -> break
                else -> { println("commands: tap TEXT | type FIELD TEXT | drag TEXT x1 y1 x2 y2 | pick PATH | back | wait SECONDS | show | notifications | quit"); continue }
            }
            if (!ok) println(if (shade) "(no notification shows \"$rest\")" else "(nothing on screen answers \"$line\", or it is disabled)")
            shade = false
            phone.startedOutside().forEach(::println)
            println(phone.show())
        }
        backend.stop()
    }
}

object StartApp {
    @JvmStatic
    fun main(args: Array<String>) {
        val result = JUnitCore.runClasses(StartSession::class.java)
        result.failures.forEach { println(it.trace) }
        System.exit(if (result.wasSuccessful()) 0 else 1)
    }
}
