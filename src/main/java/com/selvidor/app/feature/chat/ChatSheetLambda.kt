/*
 * Packs one of two column-scoped composable bodies into a three-argument function object, so it
 * can fill a slot that expects `ColumnScope` content. Each public constructor fixes `variant` (0
 * for the chat history sheet, 1 for a teacher bank question card) and stores its list or item in
 * `data`, which `content` casts back when it runs. Both bodies share the `palette`, `selected` and
 * `onClick` fields, but `selected` means "still loading" in the sheet and "checked" in the card.
 * `invoke` hands the scope, composer and flags straight to `content`, so nothing is drawn until a
 * caller invokes it inside a composition.
 */
package com.selvidor.app.feature.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.planner.model.TeacherBankItem
import app.theme.ExtendedColors
import app.theme.Spacing
import app.ui.components.ActionIconButton
import com.selvidor.app.R

/**
 * The primary constructor is private so that `variant` and the runtime type of `data` always
 * match; `content` casts `data` by variant, and a mismatch would throw a ClassCastException at
 * composition time.
 */
class ChatSheetLambda private constructor(
    private val variant: Int,
    private val palette: ExtendedColors,
    private val selected: Boolean,
    private val onClick: (Any?) -> Unit,
    private val flags: Int,
    private val data: Any,
) : Function3<ColumnScope, Composer, Int, Unit> {

    // Chat history sheet content; here `selected` marks the history as still loading.
    constructor(
        palette: ExtendedColors,
        selected: Boolean,
        sessions: List<*>,
        onClick: (Any?) -> Unit,
        flags: Int,
    ) : this(0, palette, selected, onClick, flags, sessions)

    // Teacher bank question card content.
    constructor(
        item: TeacherBankItem,
        palette: ExtendedColors,
        selected: Boolean,
        onClick: (Any?) -> Unit,
        flags: Int,
    ) : this(1, palette, selected, onClick, flags, item)

    /**
     * Any variant other than 0 takes the card branch, so only 0 selects the history sheet.
     */
    private val content: @Composable ColumnScope.() -> Unit = {
        when (variant) {
            0 -> ModalBottomSheetContent(data as List<*>)
            else -> SurfaceCardContent(data as TeacherBankItem)
        }
    }

    // A composable lambda is compiled to a function that also takes the composer and the change flags.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        (content as (ColumnScope, Composer, Int) -> Unit).invoke(scope, composer, changed)
    }

    /**
     * The title and the two gap spacers are always shown; between them comes exactly one state,
     * checked in order: a spinner while loading, an empty-history message, or the session list.
     */
    @Composable
    private fun ModalBottomSheetContent(sessions: List<*>) {
        // navigationBarsPadding keeps the bottom of the sheet above the system navigation bar.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.screenPadding)
                .navigationBarsPadding(),
        ) {
            Text(
                text = stringResource(id = R.string.chat_history_sheet_title),
                color = palette.ink,
                style = MaterialTheme.typography.titleMedium,
            )
            Spacer(modifier = Modifier.height(Spacing.gap))
            // Loading is checked first, so the spinner shows even when `sessions` already has
            // entries; the list branch caps its height at 420 dp so a long history scrolls inside
            // the sheet, and its rows come from ChatHistoryItems with the same click handler and
            // flags.
            when {
                selected -> Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = Spacing.blockPadding),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator(color = palette.accent)
                }
                // An empty list is only reported once loading has finished.
                sessions.isEmpty() -> Text(
                    text = stringResource(id = R.string.chat_history_empty),
                    modifier = Modifier.padding(vertical = Spacing.blockPadding),
                    color = palette.inkSoft,
                    style = MaterialTheme.typography.bodyMedium,
                )
                else -> LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(max = 420.dp),
                    contentPadding = PaddingValues(bottom = Spacing.cardPadding),
                    verticalArrangement = Arrangement.spacedBy(Spacing.itemSpacing),
                    content = ChatHistoryItems(sessions, onClick, flags, 1),
                )
            }
            // This trailing gap gives the last row or message space above the sheet's bottom edge.
            Spacer(modifier = Modifier.height(Spacing.gap))
        }
    }

    /**
     * Lays out a row with a check box, the question and its source, and an add button, with an
     * optional highlighted answer row below it.
     */
    @Composable
    private fun SurfaceCardContent(item: TeacherBankItem) {
        Column(modifier = Modifier.padding(Spacing.cardPadding)) {
            Row {
                // The 20 dp box is filled with the accent colour when selected and with the
                // hairline colour otherwise; the check mark is drawn only when selected, so an
                // unselected box stays empty.
                Box(
                    modifier = Modifier
                        .padding(top = 2.dp)
                        .size(20.dp)
                        .clip(RoundedCornerShape(7.dp))
                        .background(if (selected) palette.accent else palette.hairline),
                    contentAlignment = Alignment.Center,
                ) {
                    if (selected) {
                        Icon(
                            imageVector = Icons.Rounded.Check,
                            contentDescription = null,
                            modifier = Modifier.size(13.dp),
                            tint = Color.White,
                        )
                    }
                }
                Spacer(modifier = Modifier.width(Spacing.gap))
                // weight(1f) lets the text column take the width left over, so the 30 dp add
                // button stays at the end of the row; long questions are cut to two lines with an
                // ellipsis.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = item.question.text,
                        color = palette.ink,
                        fontWeight = FontWeight.SemiBold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    Spacer(modifier = Modifier.height(2.dp))
                    Text(
                        text = stringResource(id = R.string.teacher_bank_question_source, item.source),
                        color = palette.inkMuted,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
                // remember is keyed on both `onClick` and `item`, so the same click lambda is
                // reused across recompositions until either one changes; the click passes the
                // whole item to the callback.
                ActionIconButton(
                    onClick = remember(onClick, item) { { onClick(item) } },
                    modifier = Modifier.size(30.dp),
                ) {
                    Icon(
                        imageVector = Icons.Rounded.Add,
                        contentDescription = null,
                        tint = palette.accent,
                    )
                }
            }
            // The answer is the option at the correct index when one is set, else the free-text answer.
            val question = item.question
            val correctIndex = question.correctIndex
            val options = question.options
            // For options [A, B, C] with correctIndex 1 the answer is B; an index of 5 gives null
            // instead of throwing, and an empty option list falls back to `answer` even when an
            // index is set.
            val answer = if (correctIndex != null && options.isNotEmpty()) {
                options.getOrNull(correctIndex)
            } else {
                question.answer
            }
            // A null, empty or whitespace-only answer hides the whole answer row, including the
            // gap above it.
            if (!answer.isNullOrBlank()) {
                Spacer(modifier = Modifier.height(Spacing.gap))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(9.dp))
                        .background(palette.accentSoft)
                        .padding(horizontal = Spacing.gap, vertical = 5.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        imageVector = Icons.Rounded.Check,
                        contentDescription = null,
                        modifier = Modifier.size(14.dp),
                        tint = palette.accent,
                    )
                    Spacer(modifier = Modifier.width(6.dp))
                    // The answer text is cut to two lines with an ellipsis, like the question
                    // above it.
                    Text(
                        text = answer,
                        color = palette.onAccentSoft,
                        fontWeight = FontWeight.SemiBold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }
        }
    }
}
