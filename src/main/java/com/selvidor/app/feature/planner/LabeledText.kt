/*
 * Stacks an indeterminate spinner above a centred caption to show a wait.
 */
package com.selvidor.app.feature.planner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** A waiting message: a spinner with [text] under it, centred. */
@Composable
fun LabeledText(text: String, modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so its settings apply outside the full width and 24 dp
    // inset added here.
    Column(
        modifier.fillMaxWidth().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // No progress value is given, so the spinner keeps turning with no end point.
        CircularProgressIndicator()
        // TextAlign.Center centres each wrapped line, while the column only centres the text block
        // as a whole.
        Text(text, style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center)
    }
}
