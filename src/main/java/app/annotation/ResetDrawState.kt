package app.annotation

import androidx.compose.runtime.MutableState
import app.pdf.model.NormRect
import app.reader.PageRect
import app.reader.PageSelection

/**
 * variant 0 stores a small note rectangle around the selection's point, any other variant stores the selection itself;
 * both clear the cursor state.
 */
class ResetDrawState(private val target: PageSelection, private val drawState: MutableState<Any?>, private val cursorState: MutableState<Any?>, private val variant: Int) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> {
                val draft = target.region
                // A 0.02 square centred on the point. Clamping its corner to 0.98 keeps it on the
                // page, so x 0.995 gives 0.98.
                val note = PageRect(draft.pageIndex, run { NormRect((draft.rect.x - 0.01f).coerceIn(0f, 0.98f), (draft.rect.y - 0.01f).coerceIn(0f, 0.98f), 0.02f, 0.02f) })
                drawState.value = (note)
                cursorState.value = (null)
            }
            else -> {
                drawState.value = (target)
                cursorState.value = (null)
            }
        }
    }
}
