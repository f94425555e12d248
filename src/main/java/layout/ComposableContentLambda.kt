/*
 * Composable content that draws the captured Modifier as a box for kind 0, or through
 * SimpleComposables for any other kind, always setting bit 0 of the changed flags.
 */
package layout

import app.planner.content.Composer
import ui.Modifier
import app.planner.compose.ChangedFlags
import widgets.SimpleComposables

class ComposableContentLambda(
    private val content: Modifier,
    private val changed: Int,
    private val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        if (kind == 0) {
            BoxLayout.box(content, composer, ChangedFlags.update(changed or 1))
        } else {
            SimpleComposables.render(content, composer, ChangedFlags.update(changed or 1))
        }
    }
}
