package app.table

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.runComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp

/** A table's padding on each side, in dp. */
const val TablePadding: Float = 16f

/**
 * A table's column widths in pixels: the least each column needs ([minimum]) and what its content
 * would take on one line ([natural]).
 */
data class TableColumnWidths(val minimum: List<Float>, val natural: List<Float>)

/**
 * One row of a table: each of [cells] in its column's width ([widths]); a [header] row's cells are
 * bold, in the table's colour [accent] (packed).
 */
fun TableRow(cells: List<*>, widths: List<x1.d_2>, accent: Long, header: Boolean, composer: b0.z_2, changed: Int) {
    (composer as Composer).runComposable {
        Row(Modifier.padding(horizontal = Dp(TablePadding))) {
            cells.forEachIndexed { index, cell ->
                val width = widths.getOrNull(index)
                Text(
                    cell?.toString().orEmpty(),
                    if (width != null) Modifier.width(Dp(width.m)) else Modifier,
                    color = if (header) Color(accent.toULong()) else Color.Unspecified,
                    fontWeight = if (header) FontWeight.Bold else null,
                )
            }
        }
    }
}
