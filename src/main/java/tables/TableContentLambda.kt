package tables

import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.runComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.chat.render.ColumnWidths
import app.chat.render.MarkdownRenderer

/**
 * A reply's table inside its BoxWithConstraints: the columns take the widths that fit each one's
 * longest cell when they all fit the width available, else the widths of their longest words (and
 * the table scrolls sideways when even those do not fit). The header row comes first, bold on a
 * tint, then the rows, inside a border of [borderColor].
 */
class TableContentLambda(
    val density: x1.b_2,
    val widths: ColumnWidths,
    val textColor: Long,
    val header: List<*>,
    val changed: Int,
    val rows: List<*>,
    val borderColor: Long,
) : Function3<BoxWithConstraintsScope, Any?, Int, Unit> {
    override fun invoke(scope: BoxWithConstraintsScope, composer: Any?, changed: Int) {
        (composer as Composer).runComposable {
            val pxPerDp = density.N(1f)
            val full = widths.widths.map { (it as Float) }
            val chosen = if (full.sum() <= scope.constraints.maxWidth) full else widths.wordWidths.map { it as Float }
            val columnWidths = chosen.map { x1.d_2(it / pxPerDp) }
            Column(
                Modifier.horizontalScroll(rememberScrollState())
                    .border(1.dp, Color(borderColor.toULong())),
            ) {
                val c = currentComposer as b0.i_2
                MarkdownRenderer.renderTableRow(header, columnWidths, textColor, true, c, 0)
                for (row in rows) MarkdownRenderer.renderTableRow(row as List<*>, columnWidths, textColor, false, c, 0)
            }
        }
    }
}
