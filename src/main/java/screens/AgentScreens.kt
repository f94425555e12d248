package screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.runComposable
import com.selvidor.app.feature.agent.ListContentLambda

/** The agent's list pieces for callers that hold the composer. */
object AgentScreens {
    /** One row per item of [items]: its text, or its toString(). The restart lambda replays it. */
    @JvmStatic
    fun ListContent(items: List<Any?>, composer: Composer, changed: Int) {
        val c = composer.startRestartGroup(0x2c0e1a02)
        c.runComposable { common.CommonUi.ItemLines(items) }
        (c.endRestartGroup() as b0.a2_2?)?.d = ListContentLambda(changed, 1, items)
    }
}
