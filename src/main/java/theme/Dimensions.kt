package theme

import androidx.compose.ui.unit.dp

/** The gap between the parts of a sheet (the chat sheets import it as Spacing; theme.Spacing is the spacing-token object). */
val SheetGap = 12.dp

/** Horizontal padding of a screen's or sheet's content. */
val ScreenPadding = 20.dp

/** Room left under a sheet's content. */
val SheetBottomPadding = 24.dp
