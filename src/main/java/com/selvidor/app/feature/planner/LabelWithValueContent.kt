/*
 * Composable wrapper that shows the text and amount as LabelledText when kind is 0 and as a
 * TintedLabel for any other kind.
 */
package com.selvidor.app.feature.planner

import androidx.compose.runtime.Composable
import components.TintedLabel

class LabelWithValueContent(
    val changedBits: Int,
    val kind: Int,
    val amount: Long,
    val text: String
) {

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> LabelledText(text, amount)
            else -> TintedLabel(text, amount)
        }
    }
}
