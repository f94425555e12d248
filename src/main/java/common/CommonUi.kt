package common

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.runComposable
import com.selvidor.app.feature.agent.ListContentLambda

/** Shared list pieces for callers that hold the composer. */
object CommonUi {
    /** One row per item of [items]: its text, or its toString(). The restart lambda replays it. */
    @JvmStatic
    fun ItemListContent(items: List<Any?>, composer: Composer, changed: Int) {
        val c = composer.startRestartGroup(0x2c0e1a01)
        c.runComposable { ItemLines(items) }
        (c.endRestartGroup() as b0.a2_2?)?.d = ListContentLambda(changed, 0, items)
    }

    /** One text line per item of [items]: its text, or its toString(). */
    @androidx.compose.runtime.Composable
    fun ItemLines(items: List<Any?>) {
        Column { for (item in items) Text(item as? String ?: item.toString()) }
    }
}
