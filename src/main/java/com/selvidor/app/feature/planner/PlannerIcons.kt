package com.selvidor.app.feature.planner

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.namedIcon
import androidx.compose.material.icons.rounded.Add
import androidx.compose.ui.graphics.vector.ImageVector

/** The badge of a finished plan (the day-done sheet when the whole plan is done). */
fun planDoneIcon(): ImageVector = namedIcon("Filled.EmojiEvents")

/** An icon with a short text beside it. */
@androidx.compose.runtime.Composable
fun IconWithText(icon: ImageVector, text: String) = app.challenge.ChallengeInfoChip(icon, text)

/** The add icon before a "new" button's label. */
fun buildAddIcon(): ImageVector = Icons.Rounded.Add
