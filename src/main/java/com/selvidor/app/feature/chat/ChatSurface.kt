package com.selvidor.app.feature.chat

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A chat surface showing [value], marked selected while [isActive]; tapping it as a whole runs
 * [onClick]. [onChange] and [context] are handed on unused.
 */
@Composable
fun ChatSurfaceContent(isActive: Boolean, onChange: (Any?) -> Unit, onClick: () -> Unit, context: Context, value: Float) {
    Text(value.toString(), Modifier.fillMaxWidth().selectable(selected = isActive, onClick = onClick))
}
