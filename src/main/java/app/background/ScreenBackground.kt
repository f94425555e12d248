package app.background

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.LocalExtendedColors

/** The paper colour screens are drawn on. */
@Composable
fun Modifier.screenBackground(): Modifier = background(LocalExtendedColors.current.paperRaised)
