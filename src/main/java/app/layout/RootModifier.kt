package app.layout

import androidx.compose.ui.Modifier

/** The modifier a screen's root column starts from (window insets are the host's here). */
fun rootModifier(): Modifier = Modifier
