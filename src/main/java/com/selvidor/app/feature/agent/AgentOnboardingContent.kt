/*
 * Draws the agent onboarding screen as one composable: a gradient header badge, a title and
 * subtitle, an info row, the fields card, a submit button and, while disabled, a hint under it.
 * The same five MutableState answer holders go both to OnboardingFieldsContent and to the
 * SubmitOnboarding click handler, so the card and the submit action share one set of values.
 * Whether the button responds, and how it and its label are coloured, follows the enabled flag
 * passed in; this class never computes that flag itself. Callers build an instance and call it
 * from composition like a function.
 */
package com.selvidor.app.feature.agent

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selvidor.app.R
import com.selvidor.app.feature.planner.SectionCard
import com.selvidor.app.feature.planner.headerIcon
import common.infoIcon
import theme.OnboardingStep
import theme.Spacing

/**
 * All inputs are fixed constructor parameters, so the screen's changing data arrives through the
 * MutableState holders rather than through new instances.
 */
internal class AgentOnboardingContent(
    private val config: OnboardingStep,
    private val enabled: Boolean,
    private val accentColor: g6.a_2,
    private val goalState: MutableState<String?>,
    private val levelState: MutableState<String?>,
    private val timeState: MutableState<String?>,
    private val styleState: MutableState<String?>,
    private val focusState: MutableState<String?>,
    private val listState: p0.e_2,
    private val controller: g6.s_2,
    private val viewModel: AgentViewModel,
    private val submitColor: Color,
) {
    /**
     * The elements are emitted as siblings with no wrapping layout, so they are stacked by
     * whatever layout the caller invokes this inside.
     */
    @Composable
    operator fun invoke() {
        // The badge is clipped to 16dp corners before the background is drawn, so the gradient
        // follows the rounded shape instead of filling a square.
        Box(
            modifier = Modifier
                .size(48.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(Brush.linearGradient(config.gradient)),
            contentAlignment = k.d2_2.t_3,
        ) {
            // A null contentDescription marks the icon as decorative for accessibility; the title
            // text below carries the meaning.
            Icon(
                imageVector = headerIcon(),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = Color(r0.q_2.c.toULong()),
            )
        }
        Spacer(Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.agent_onboarding_title),
            color = config.textPrimary,
            fontWeight = q1.d0_2.t,
            style = MaterialTheme.typography.headlineSmall,
        )
        Spacer(Modifier.height(4.dp))
        Text(
            text = stringResource(R.string.agent_onboarding_subtitle),
            color = config.textSecondary,
            style = MaterialTheme.typography.bodyMedium,
        )
        Spacer(Modifier.height(Spacing.large))
        // Clip comes before background so the surface fill gets rounded corners, and padding comes
        // after so the spacing sits inside the coloured area.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(14.dp))
                .background(config.surface)
                .padding(horizontal = Spacing.medium, vertical = Spacing.medium),
            verticalAlignment = k.d2_2.x_2,
        ) {
            Icon(
                imageVector = infoIcon(),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = config.accent,
            )
            Spacer(Modifier.width(Spacing.small))
            Column {
                Text(
                    text = stringResource(R.string.agent_onboarding_intro),
                    color = config.textPrimary,
                    style = MaterialTheme.typography.bodySmall,
                )
                Spacer(Modifier.height(4.dp))
                Text(
                    text = stringResource(R.string.agent_onboarding_privacy),
                    color = config.textSecondary,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
        Spacer(Modifier.height(Spacing.large))
        // These are the same state holder objects later handed to SubmitOnboarding, which is what
        // links the fields to the submit action.
        SectionCard(
            modifier = Modifier.fillMaxWidth(),
            content = OnboardingFieldsContent(goalState, levelState, timeState, styleState, focusState, listState, 0),
        )
        // SubmitOnboarding is built as the onClick value on every recomposition and receives the
        // controller, list state, view model and all five answer holders.
        Spacer(Modifier.height(Spacing.large))
        // Submit button: only clickable and highlighted while enabled.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    enabled = enabled,
                    onClick = SubmitOnboarding(
                        controller,
                        listState,
                        viewModel,
                        goalState,
                        levelState,
                        timeState,
                        styleState,
                        focusState,
                    ),
                )
                .clip(RoundedCornerShape(16.dp))
                .background(if (enabled) accentColor.a else config.disabled)
                .padding(vertical = 14.dp),
            contentAlignment = k.d2_2.t_3,
        ) {
            // When disabled, the label uses textSecondary, the same colour as the hint text below,
            // so the button reads as inactive.
            Text(
                text = stringResource(R.string.agent_onboarding_submit),
                color = if (enabled) submitColor else config.textSecondary,
                fontWeight = q1.d0_2.t,
                style = MaterialTheme.typography.labelLarge,
            )
        }
        // This block exists only while enabled is false, so the column grows by an 8dp gap plus
        // one centred line when the button turns off.
        if (!enabled) {
            Spacer(Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.agent_onboarding_need_one),
                modifier = Modifier.fillMaxWidth(),
                color = config.textSecondary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // Trailing space below the last element keeps the content from ending flush with the
        // bottom of its container.
        Spacer(Modifier.height(Spacing.extraLarge))
    }
}
