package theme

import androidx.compose.ui.unit.dp

/** The gap between the parts of a sheet. */
val Spacing = 12.dp

/** Horizontal padding of a screen's or sheet's content. */
val ScreenPadding = 20.dp

/** Room left under a sheet's content. */
val SheetBottomPadding = 24.dp
