/*
 * Keeps a weight, a title and four callbacks in fields, so the row can be built now and drawn
 * later. render passes them on unchanged and in declaration order.
 */
package com.selvidor.app.feature.agent

import androidx.compose.runtime.Composable
import app.content.ContentScreens

/** Forwards its captured arguments to [ContentScreens.actionRow]. */
class ComposableFloatLambda(
    private val weight: Float,
    private val title: String,
    private val leadingIcon: () -> Unit,
    private val trailingIcon: () -> Unit,
    private val onAction: () -> Unit,
    private val content: () -> Unit
) {
    @Composable
    fun render() {
        ContentScreens.actionRow(weight, title, leadingIcon, trailingIcon, onAction, content)
    }
}
