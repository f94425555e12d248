package ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import style.formatMessageContent

/** An agent reply's markdown as plain text in [color]; a user's own words are shown as typed. */
@Composable
fun AgentMarkdownMessage(text: String, color: Color, isUser: Boolean = false) {
    val shown = remember(text, isUser) { if (isUser) text else formatMessageContent(text) }
    Text(shown, color = color, style = MaterialTheme.typography.bodyLarge)
}

/**
 * The running turn's tool steps, one line each (its label and status), with [badgeResource]'s
 * words over them when given.
 */
@Composable
fun renderAgentSteps(steps: List<com.selvidor.app.feature.agent.AgentActivity>, modifier: m0.m_2, badgeResource: Int?) {
    androidx.compose.foundation.layout.Column(modifier as androidx.compose.ui.Modifier) {
        badgeResource?.let { Text(androidx.compose.ui.res.stringResource(it), style = MaterialTheme.typography.labelSmall) }
        steps.forEachIndexed { i, step -> com.selvidor.app.feature.agent.SectionRenderer(step, i)() }
    }
}
