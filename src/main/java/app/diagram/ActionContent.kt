/*
 * Adapts an icon-and-label action to a composable lambda of (Composer, Int). invoke forwards to
 * render, which ignores its changed argument. Kind 0 draws IconLabelButton and any other kind
 * draws IconLabelItem, both given flags with the low bit set.
 */
package app.diagram

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import app.api.ComposeScreensKt

class ActionContent(
    private val label: String,
    private val icon: ImageVector,
    private val onClick: () -> Unit,
    private val flags: Int,
    private val kind: Int
    ) : (Composer, Int) -> Unit {
    fun render(composer: Composer, changed: Int) {
        when (kind) {
            0 -> ComposeScreensKt.IconLabelButton(label, icon, onClick, composer, t.b1_2.i1(flags or 1))
            else -> ComposeScreensKt.IconLabelItem(label, icon, onClick, composer, t.b1_2.i1(flags or 1))
        }
    }

    override fun invoke(p1: Composer, p2: Int) {
        render(p1, p2)
    }
}
