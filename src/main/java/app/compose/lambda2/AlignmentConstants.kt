package app.compose.lambda2

import androidx.compose.ui.Alignment

/** The alignments the cards' rows, columns and boxes name. */
object AlignmentConstants {
    /** A row's children centred vertically. */
    @JvmField val rowVertical: Alignment.Vertical = Alignment.CenterVertically

    /** An icon centred in its badge. */
    @JvmField val iconAlignment: Alignment = Alignment.Center

    /** A column's children at the start. */
    @JvmField val columnHorizontal: Alignment.Horizontal = Alignment.Start

    /** A progress bar's fill from the start of its track, centred vertically. */
    @JvmField val trackAlignment: Alignment = Alignment.CenterStart
}
