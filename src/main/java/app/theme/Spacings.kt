package app.theme

import androidx.compose.ui.unit.dp

/** Spacing between and around the parts of a screen or sheet. */
object Spacing {
    val screenPadding = 20.dp
    val gap = 10.dp
    val blockPadding = 24.dp
    val cardPadding = 14.dp
    val itemSpacing = 8.dp
}

/** Spacing inside and between cards and bubbles. */
object CardSpacing {
    val inset = 10.dp
    val gap = 8.dp
    val xs = 4.dp
    val small = 8.dp
    val medium = 12.dp
    val large = 24.dp
    val xl = 32.dp
    val screenHorizontal = 20.dp
}

/** Small fixed sizes inside buttons and rows. */
object Dimens {
    val iconSpacing = 8.dp
}
