package com.selvidor.app.feature.planner

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// The planner's plain cards that other areas (the tutor's attachments, the session's ask card)
// draw their content in.

/** A card around [content], padded by [contentPadding]; tapping it runs [onClick] when one is given. */
@Composable
fun SectionCard(
    modifier: Modifier = Modifier,
    elevation: Dp = 1.dp,
    onClick: (() -> Unit)? = null,
    contentPadding: PaddingValues = PaddingValues(16.dp),
    content: @Composable ColumnScope.() -> Unit,
) {
    Card(
        modifier = if (onClick != null) modifier.clickable(onClick = onClick) else modifier,
        elevation = CardDefaults.cardElevation(defaultElevation = elevation),
    ) {
        Column(Modifier.padding(contentPadding), content = content)
    }
}

/** A job's status: its [title], a spinner while [loading], the [subtitle] when given; tappable when [onClick] is given. */
@Composable
fun StatusCard(title: String, loading: Boolean, modifier: Modifier = Modifier, subtitle: String? = null, onClick: (() -> Unit)? = null) {
    SectionCard(modifier = modifier, onClick = onClick, contentPadding = PaddingValues(12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (loading) CircularProgressIndicator()
            Column(Modifier.padding(start = 8.dp)) {
                Text(title)
                subtitle?.let { Text(it) }
            }
        }
    }
}

/** A text that shimmers from [color] to [highlight] while something is under way (shown in [color]; nothing is animated here). */
@Composable
fun ShimmerText(text: String, color: Color, highlight: Color, modifier: Modifier = Modifier, style: TextStyle = LocalTextStyle.current) {
    Text(text, modifier, color = color, style = style)
}

/** An invitation to ask about the plan: [body] and a [cta] button running [onClick], in the given colours. */
@Composable
fun PlanScopeCard(body: String, containerColor: Color, contentColor: Color, cta: String, onClick: () -> Unit) {
    Card(colors = CardDefaults.cardColors(containerColor = containerColor, contentColor = contentColor)) {
        Column(Modifier.padding(12.dp)) {
            Text(body, color = contentColor)
            TextButton(onClick = onClick) { Text(cta, color = contentColor) }
        }
    }
}

/** The number of the quiz question whose options are being shown, when a quiz screen gives one. */
val LocalQuestionNumber = androidx.compose.runtime.compositionLocalOf<Int?> { null }

/**
 * One answer option of a quiz question: a radio mark and its [text] (after the question's number,
 * when [LocalQuestionNumber] gives one); tapping it runs [onClick] while [enabled].
 */
@Composable
fun QuizOptionRow(text: String, selected: Boolean, enabled: Boolean, onClick: () -> Unit) {
    Row(Modifier.clickable(enabled = enabled, onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        androidx.compose.material3.RadioButton(selected = selected, onClick = onClick, enabled = enabled)
        Text(LocalQuestionNumber.current?.let { "$it. $text" } ?: text)
    }
}

/** A block card's action: a light tick through [handler], then [action] ([kind] 2 starts, 3 records the block). */
class ScopedActionLambda(private val handler: app.chat.render.CoroutineScopeHolder, private val action: () -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() {
        handler.clear()
        action()
    }
}

/** A section's label, with a [value] after it when one is given. */
@Composable
fun LabeledRow(label: String, value: String?) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(label, Modifier.weight(1f))
        value?.let { Text(it) }
    }
}

/** The planner's icon getters as the button renderers name them (an R8-merged holder). */
object a2_2 {
    /** The add (plus) icon. */
    @JvmStatic
    fun n1(): androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.material.icons.namedIcon("Filled.Add")
}
