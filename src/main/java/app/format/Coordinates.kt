package app.format

import java.util.Locale

/** A page coordinate (0..1) as stored in ink strokes: at most four decimals, no trailing zeros. */
fun formatCoordinate(value: Float): String =
    String.format(Locale.ROOT, "%.4f", value).trimEnd('0').trimEnd('.').ifEmpty { "0" }
