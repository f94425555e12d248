/*
 * Builds item renderers for lazy lists. Each function captures a list and callbacks and returns a
 * composable lambda. That lambda looks up the entry at the given index, derives per-row flags and
 * passes them, with wrapped callbacks, to a row composable. The index must lie within the captured
 * list's bounds.
 */
package com.selvidor.app.feature.agent

import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.selvidor.app.feature.planner.QuizOptionRow
import com.selvidor.app.feature.planner.QuizUiState
import com.selvidor.app.feature.planner.TeacherBankItemRow
import com.selvidor.app.feature.planner.rowModifier
import merged.i_2
import app.planner.model.AgentConversationSummary
import app.planner.model.ReviewOutcome
import app.planner.model.TeacherBankItem
import theme.Spacing

fun conversationItemContent(
    items: List<AgentConversationSummary>,
    onOpen: (String) -> Unit,
    onDismiss: () -> Unit,
    pendingDelete: MutableState<AgentConversationSummary?>,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = items[index]
    i_2.G(
        item,
        {
            // Opening forwards only the conversation id, and onOpen runs before onDismiss.
            onOpen(item.id)
            onDismiss()
        },
        { pendingDelete.value = item },
    )
}

fun quizOptionItemContent(
    options: List<String>,
    state: QuizUiState,
    outcome: ReviewOutcome?,
    onOptionSelected: (Int) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val option = options[index]
    val isSelected = state.selectedIndex == index
    val isCorrectAnswer = outcome != null && outcome.correctIndex == index
    val isWrongSelection = outcome != null && state.selectedIndex == index && !outcome.isCorrect
    // Options lock once an outcome exists or while an answer is being submitted.
    val enabled = outcome == null && !state.isSubmitting
    QuizOptionRow(
        option,
        index,
        isSelected,
        isCorrectAnswer,
        isWrongSelection,
        enabled,
        { onOptionSelected(index) },
    )
}

fun bankItemContent(
    items: List<TeacherBankItem>,
    selectedIds: Set<String>,
    onToggle: (String) -> Unit,
    onPreview: (TeacherBankItem) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = items[index]
    val isSelected = selectedIds.contains(item.id)
    TeacherBankItemRow(
        item,
        isSelected,
        { onToggle(item.id) },
        onPreview,
        Modifier.rowModifier(),
    )
    a_2.c(d_2.h(Modifier, Spacing.itemGap))
}
