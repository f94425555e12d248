package app.planner.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.EmojiEvents
import androidx.compose.ui.graphics.vector.ImageVector

/** The trophy icon of the plan upgrade card. */
fun emojiEventsIcon(): ImageVector = Icons.Outlined.EmojiEvents
