package com.selvidor.app.feature.planner

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.ui.graphics.vector.ImageVector

/** The add icon before a "new" button's label. */
fun buildAddIcon(): ImageVector = Icons.Rounded.Add
