package widgets

import androidx.compose.runtime.Composer
import androidx.compose.runtime.runComposable

/**
 * A chat action as a chip, for callers that hold the composer: [label], marked when [selected];
 * tapping it (when [enabled]) runs [onClick]. The restart lambda replays it.
 */
fun ChatActionButton(changed: Int, composer: Composer, label: String, onClick: () -> Unit, selected: Boolean, enabled: Boolean) {
    val c = composer.startRestartGroup(0x6d1c0a02)
    c.runComposable { com.selvidor.app.feature.planner.ActionSelectChip(label, onClick, selected, enabled) }
    (c.endRestartGroup() as b0.a2_2?)?.d = com.selvidor.app.feature.chat.ComposableListContinuation(selected, enabled, label, onClick, changed)
}
