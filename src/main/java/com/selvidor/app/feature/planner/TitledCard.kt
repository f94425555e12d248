package com.selvidor.app.feature.planner

import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A field under its title [label], showing [text] and handing each edit to [onValueChange]. */
@Composable
fun TitledCard(text: String, onValueChange: (String) -> Unit, label: String, modifier: Modifier = Modifier) {
    OutlinedTextField(value = text, onValueChange = onValueChange, modifier = modifier, label = { Text(label) })
}
