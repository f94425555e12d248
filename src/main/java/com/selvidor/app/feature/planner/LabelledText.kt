package com.selvidor.app.feature.planner

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** [text] drawn in the colour whose packed value is [color]. */
@Composable
fun LabelledText(text: String, color: Long) {
    Text(text, color = Color(color.toULong()))
}
