package components

import androidx.compose.runtime.runComposable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.planner.model.Citation
import com.selvidor.app.R
import com.selvidor.app.feature.chat.TurnStage

/**
 * The pages a reply cites, one chip each: "page N", or "page N, paragraph M" when the citation
 * names its paragraph. Citations of the same page and paragraph show once.
 */
@Composable
fun MessageCitationChips(citations: List<*>) {
    val refs = citations.filterIsInstance<Citation>().distinctBy { it.docId to (it.pageNo to it.paragraphIdx) }
    Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        for (c in refs) {
            val label = if (c.paragraphIdx > 0) {
                stringResource(R.string.cmp_citation_page_para, c.pageNo.toString(), c.paragraphIdx.toString())
            } else {
                stringResource(R.string.cmp_citation_page, c.pageNo.toString())
            }
            SuggestionChip(onClick = {}, label = { Text(label, style = MaterialTheme.typography.labelSmall) })
        }
    }
}

/**
 * Shown in place of a reply that has no text yet: the dots, and while the server reports its stage,
 * what it is doing ("retrieving" = reading the pages, "composing" = writing) with the page count.
 */
@Composable
fun TypingIndicator(turnStage: TurnStage?) {
    val stage = when (turnStage?.kind) {
        1 -> "retrieving"
        2 -> "composing"
        else -> null
    }
    Text(
        if (stage == null) "…" else "… $stage ${turnStage!!.pages}",
        style = MaterialTheme.typography.bodyMedium,
    )
}

/**
 * A chat action as a selectable row, for callers that hold the composer: [label], marked when
 * [selected]; choosing it (when [enabled]) runs [onClick]. The restart lambda replays it.
 */
fun ChatActionItem(changed: Int, composer: androidx.compose.runtime.Composer, label: String, onClick: () -> Unit, selected: Boolean, enabled: Boolean) {
    val c = composer.startRestartGroup(0x6d1c0a01)
    c.runComposable { com.selvidor.app.feature.planner.ActionSelectRow(label, onClick, selected, enabled) }
    (c.endRestartGroup() as b0.a2_2?)?.d = com.selvidor.app.feature.chat.ComposableListContinuation(changed, 0, label, onClick, selected, enabled)
}

/**
 * The chat's entry form, for callers that hold the composer: a text field keeping what was typed,
 * each edit handed to [onChange]. Bit 1 of [defaults]: no modifier given. The restart lambda
 * replays it.
 */
fun ChatEntryForm(onChange: (Any?) -> Unit, modifier: androidx.compose.ui.Modifier, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) {
    val c = composer.startRestartGroup(0x6d1c0a05)
    c.runComposable { com.selvidor.app.feature.planner.EntryField(onChange, if (defaults and 2 != 0) androidx.compose.ui.Modifier else modifier) }
    (c.endRestartGroup() as b0.a2_2?)?.d = com.selvidor.app.feature.chat.PlannerKeyHolder(onChange, modifier, changed, defaults, 0)
}

/** A label: [text] tinted with the colour whose packed value is [color]. */
@Composable
fun TintedLabel(text: String, color: Long) {
    Text(text, color = androidx.compose.ui.graphics.Color(color.toULong()))
}
