package com.selvidor.app.feature.agent

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.ui.focus.FocusManager
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.LocalExtendedColors
import com.selvidor.app.R

/** The onboarding's submit: AgentActionHandler's mode 0 (hide the keyboard, clear focus, save the five answers). */
typealias SubmitOnboarding = AgentActionHandler

private val onboardingFields = listOf(
    Triple(R.string.agent_onboarding_university_label, R.string.agent_onboarding_university_hint, R.string.agent_onboarding_university_why),
    Triple(R.string.agent_onboarding_major_label, R.string.agent_onboarding_major_hint, R.string.agent_onboarding_major_why),
    Triple(R.string.agent_onboarding_year_label, R.string.agent_onboarding_year_hint, R.string.agent_onboarding_year_why),
    Triple(R.string.agent_onboarding_goals_label, R.string.agent_onboarding_goals_hint, R.string.agent_onboarding_goals_why),
    Triple(R.string.agent_onboarding_style_label, R.string.agent_onboarding_style_hint, R.string.agent_onboarding_style_why),
)

/**
 * The onboarding card's five questions (university, major, year, goals, study style), each bound
 * to its state, in the order the submit reads them; an answer keeps at most 200 characters.
 */
@Suppress("UNUSED_PARAMETER")
fun OnboardingFieldsContent(
    university: MutableState<String?>,
    major: MutableState<String?>,
    year: MutableState<String?>,
    goals: MutableState<String?>,
    style: MutableState<String?>,
    focusManager: p0.e_2,
    flags: Int,
): @Composable ColumnScope.() -> Unit = {
    val colors = LocalExtendedColors.current
    listOf(university, major, year, goals, style).forEachIndexed { i, state ->
        val (label, hint, why) = onboardingFields[i]
        if (i > 0) Spacer(Modifier.height(12.dp))
        OutlinedTextField(
            value = state.value ?: "",
            onValueChange = { state.value = it.take(200) },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(stringResource(label)) },
            placeholder = { Text(stringResource(hint)) },
            singleLine = i != 3,
            // Next moves on to the following question; Done on the last one clears the focus.
            keyboardActions = KeyboardActions(
                onNext = { AgentActionLambda(focusManager as FocusManager, 1)() },
                onDone = { AgentActionLambda(focusManager as FocusManager, 0)() },
            ),
        )
        Text(stringResource(why), color = colors.textSecondary, style = MaterialTheme.typography.labelSmall)
    }
}
