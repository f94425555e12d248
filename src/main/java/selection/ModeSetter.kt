package selection

import app.chat.render.ScopeMode
import app.planner.content.MutableState

/** Picks the scope sheet's mode ([kind] 1 whole, 2 one page, else a range) and clears its error. */
class ModeSetter(
    private val mode: MutableState<ScopeMode>,
    private val error: MutableState<String?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        mode.value = when (kind) {
            1 -> ScopeMode.WHOLE
            2 -> ScopeMode.SINGLE
            else -> ScopeMode.RANGE
        }
        error.value = null
    }
}
