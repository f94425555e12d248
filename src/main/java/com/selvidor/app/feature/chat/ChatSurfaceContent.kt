/*
 * Holds the arguments for ChatSurfaceContent so that Content() can call it again with the same
 * captured values.
 */
package com.selvidor.app.feature.chat

import android.content.Context
import androidx.compose.runtime.Composable

internal class ChatSurfaceContentRestart(
    private val isActive: Boolean,
    private val onChange: (Any?) -> Unit,
    private val onClick: () -> Unit,
    private val context: Context,
    private val value: Float
) {
    @Composable
    fun Content() {
        ChatSurfaceContent(isActive, onChange, onClick, context, value)
    }
}
