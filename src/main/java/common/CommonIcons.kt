package common

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.ui.graphics.vector.ImageVector

/** The information icon of an explanatory note (the agent onboarding's intro box). */
fun infoIcon(): ImageVector = Icons.Filled.Info
