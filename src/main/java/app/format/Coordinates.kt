package app.format

import java.util.Locale

/** A page coordinate (0..1) as stored in ink strokes: at most four decimals, no trailing zeros. */
fun formatCoordinate(value: Float): String =
    String.format(Locale.ROOT, "%.4f", value).trimEnd('0').trimEnd('.').ifEmpty { "0" }

/** A count of seconds as a clock: "4:05", or "1:02:03" from an hour on (negative counts as 0). */
fun formatDuration(seconds: Int): String {
    val s = seconds.coerceAtLeast(0)
    return if (s >= 3600) String.format(Locale.ROOT, "%d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60)
    else String.format(Locale.ROOT, "%d:%02d", s / 60, s % 60)
}
