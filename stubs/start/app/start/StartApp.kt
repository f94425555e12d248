// The start command: starts the local backend (stubs/server) and boots the app's MainActivity under
// Robolectric (its host here), prints the screen, then reads one command a line from standard input
// and prints the screen after each:
//   tap TEXT | type FIELD TEXT | drag TEXT x1 y1 x2 y2 | pick PATH | back | show | quit
package app.start

import app.server.LocalBackend
import com.selvidor.app.MainActivity
import java.io.File
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class StartSession {
    @Test
    fun run() {
        val backend = LocalBackend.running ?: LocalBackend.start()
        val phone = Phone(MainActivity::class.java)
        println(phone.show())
        val input = System.`in`.bufferedReader()
        while (true) {
            print("> ")
            System.out.flush()
            val line = input.readLine()?.trim() ?: break
            if (line.isEmpty()) continue
            val command = line.substringBefore(' ')
            val rest = line.substringAfter(' ', "")
            val ok = when (command) {
                "tap" -> phone.tap(rest)
                "type" -> phone.typeCommand(rest)
                "pick" -> phone.pick(File(rest))
                "drag" -> phone.dragCommand(rest)
                "back" -> { phone.back(); true }
                "show" -> true
                "quit", "exit" -> break
                else -> { println("commands: tap TEXT | type FIELD TEXT | drag TEXT x1 y1 x2 y2 | pick PATH | back | show | quit"); continue }
            }
            if (!ok) println("(nothing on screen answers \"$line\")")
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
