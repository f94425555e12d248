package com.selvidor.app.feature.agent

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Content that shows [text] in the small label style. */
internal fun labelContent(text: String): @Composable () -> Unit = {
    Text(text, style = MaterialTheme.typography.labelSmall)
}

/** Content that shows [text] in the default text style. */
internal fun textContent(text: String): @Composable () -> Unit = {
    Text(text)
}
