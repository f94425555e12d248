/*
 * Provides two small composables for home cards: a progress-ring label that prints the done count
 * over the total, and a centered card message whose title and body come from string resources.
 * Both take colors from an extended palette passed in by the caller, while typography comes from
 * MaterialTheme.
 */
package com.selvidor.app.feature.home

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.theme.CardSpacing
import app.theme.ExtendedColors

/** "done/total" label shown inside the progress ring. */
@Composable
internal fun BoxScope.ProgressRingLabel(
    done: Int,
    total: Int,
    colors: ExtendedColors,
) {
    // Numbers are printed as given, with no clamping, so a done of 5 and a total of 3 show as
    // "5/3".
    Text(
        text = "$done/$total",
        color = colors.textPrimary,
        style = MaterialTheme.typography.titleMedium,
    )
}

/** Centered title and body message inside a surface card. */
@Composable
internal fun ColumnScope.SurfaceCardMessage(
    titleRes: Int,
    colors: ExtendedColors,
    bodyRes: Int,
) {
    // The column fills the card's width, so centered alignment places the text relative to the
    // whole card, not just the widest line.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = CardSpacing.medium),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(titleRes),
            color = colors.textPrimary,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleSmall,
        )
        Spacer(Modifier.height(CardSpacing.small))
        Text(
            text = stringResource(bodyRes),
            color = colors.textSecondary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
