/*
 * Draws a 20 dp round badge: when enabled it is filled and bordered in the theme accent with a
 * white check, otherwise it is transparent with a hairline border and no icon.
 */
package com.selvidor.app.feature.planner

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.LocalExtendedColors

/** The body of [PlannerComponents.StateBadge]. */
@Composable
internal fun StateBadgeContent(enabled: Boolean, modifier: Modifier) {
    val colors = LocalExtendedColors.current
    // The clip comes before the background, so the fill stays inside the circle, and the border
    // uses the same CircleShape to match its edge.
    Box(
        modifier.size(20.dp).clip(CircleShape)
            .background(if (enabled) colors.accent else Color.Transparent)
            .border(1.dp, if (enabled) colors.accent else colors.hairline, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        // The 14 dp check leaves a 3 dp margin on each side inside the 20 dp circle.
        if (enabled) Icon(Icons.Filled.Check, contentDescription = null, tint = Color.White, modifier = Modifier.size(14.dp))
    }
}
