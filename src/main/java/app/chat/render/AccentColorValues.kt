package app.chat.render

import androidx.compose.ui.graphics.Color

/** The accent's solid colour as a Color: the bar beside an agent reply. */
val AccentColors.bg: Color get() = Color(solid.toULong())

/** The user's bubble in this accent: its container colour. */
val AccentColors.userBubble: Color get() = Color(container.toULong())
