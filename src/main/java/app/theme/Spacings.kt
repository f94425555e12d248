package app.theme

import androidx.compose.ui.unit.dp

/** Spacing between and around the parts of a screen or sheet. */
object Spacing {
    val screenPadding = 20.dp
    val gap = 10.dp
    val blockPadding = 24.dp
    val cardPadding = 14.dp
    val itemSpacing = 8.dp
    val sm = 8.dp
    val md = 12.dp
    val lg = 16.dp
    val xl = 24.dp
    val small = 8.dp
    val medium = 12.dp
    val large = 16.dp
    val extraLarge = 24.dp
}

/** Spacing inside and between cards and bubbles. */
object CardSpacing {
    val inset = 10.dp
    val gap = 8.dp
    val extraSmall = 4.dp
    val small = 8.dp
    val medium = 12.dp
    val large = 16.dp
    val extraLarge = 24.dp
}
