package app.planner.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** One stat of a grid: [label] over [value], the value in [color], on a [background] tile. */
@Composable
fun StatColumn(label: String, value: String, color: Color, background: Color, modifier: Modifier = Modifier) =
    app.cards.InfoTile(label, value, color, background, modifier)
