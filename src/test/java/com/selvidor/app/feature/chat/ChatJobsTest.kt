package com.selvidor.app.feature.chat

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChatJobsTest {
    private val host = ChatTestHost()

    @After fun stop() = host.close()

    @Test
    fun sendAndStream() {
        val cells = host.addText("Cells", "Cells are the basic unit of life.\n\nMitochondria make energy for the cell through respiration.")
        host.addText("Rivers", "Rivers carry water to the sea.")
        val view = host.open(docId = cells)
        println(view.screen.dump())
        view.screen.type("Composer placeholder", "What makes energy?")
        host.settle()
        println(view.screen.dump())
        view.press("Composer send")
        host.settle(seconds = 6)
        println(view.screen.dump())
    }
}
