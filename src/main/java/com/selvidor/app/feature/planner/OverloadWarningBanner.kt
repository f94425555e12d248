/*
 * Composable row with an amber warning icon, a small gap and a label in the palette's ink color
 * giving the daily page load that the plan shape needs at the chosen pace. The load is computed on
 * each composition from the shape and pace held in the fields.
 */
package com.selvidor.app.feature.planner

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.WarningAmber
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selvidor.app.R
import app.locale.localizeDigits
import theme.Dimens
import app.theme.ExtendedColors
import kotlin.math.ceil

/** Warning row telling how many pages per day the chosen pace asks for. */
class OverloadWarningBanner(
    val palette: ExtendedColors,
    val shape: PlanShape,
    val pace: StudyPace
) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = Dimens.small),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(Icons.Outlined.WarningAmber, null, modifier = Modifier.size(16.dp), tint = palette.amber)
            Spacer(Modifier.width(6.dp))
            // Rounding up keeps a fractional load from being understated: 12 pages per day at
            // multiplier 1.25 gives 15.0 and stays 15, while 1.3 gives 15.6 and is shown as 16.
            val pagesPerDay = ceil((shape.pagesPerDay * pace.multiplier).toDouble()).toInt()
            // Digits are localized before they go into the string resource, so the number follows
            // the current locale's numerals.
            val overloadedText = stringResource(R.string.planner_shape_overloaded, localizeDigits(pagesPerDay.toString()))
            Text(text = overloadedText, color = palette.ink, style = MaterialTheme.typography.labelSmall)
        }
    }
}
