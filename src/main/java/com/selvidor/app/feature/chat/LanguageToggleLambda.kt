/*
 * Draws a small rounded, tappable badge that toggles the output language between "ar" and "en".
 * The tap runs ChatActionLambda variant 0 with this badge's Context and MutableState, so the badge
 * and the action share one state. That action also saves the choice to shared preferences, but
 * only when the context is non-null.
 */
package com.selvidor.app.feature.chat

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.selvidor.app.feature.planner.tappable
import app.theme.ExtendedColors
import ui.Dimens

class LanguageToggleLambda(
    private val disabled: Boolean,
    private val colors: ExtendedColors,
    private val context: Context?,
    private val langState: MutableState<String>,
) {
    @Composable
    operator fun invoke() {
        // Taps are ignored while disabled is true; the corner radius of 12 is a percentage of the
        // control's size.
        Box(
            modifier = Modifier
                .tappable(enabled = !disabled, onClick = ChatActionLambda(0, context, langState))
                .size(Dimens.controlSize)
                .clip(RoundedCornerShape(12))
                .background(colors.surfaceMuted),
            contentAlignment = Alignment.Center,
        ) {
            // Reading langState.value here makes the badge recompose after each toggle; "ar" shows
            // a single escaped character, and any other value shows "EN".
            Text(
                text = if (langState.value == "ar") "\u0639" else "EN",
                color = colors.ink,
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}
