/*
 * Renders a title and subtitle, with two colors and a modifier, as either a stat column or an info
 * tile, chosen by index.
 */
package app.challenge

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.cards.InfoTile
import app.planner.ui.StatColumn

class ChallengeTextLambda(
    private val title: String,
    private val subtitle: String,
    private val color: Color,
    private val subColor: Color,
    private val modifier: Modifier,
    private val changed: Int,
    private val flags: Int,
    private val index: Int,
) {
    @Composable
    fun render() {
        // Only index 0 gives StatColumn, and every other value, negatives included, gives
        // InfoTile.
        when (index) {
            0 -> StatColumn(title, subtitle, color, subColor, modifier)
            else -> InfoTile(title, subtitle, color, subColor, modifier)
        }
    }
}
