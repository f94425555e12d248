/*
 * Builds small Compose pieces and callbacks that bind dialog and form widgets to MutableState
 * holders. Buttons set a Boolean flag to true or false, text fields write each edit back, and
 * selectors update a page-range map or a requested day artifact. Each builder returns a lambda, so
 * the state is captured when the builder is called and is read or written only when the lambda
 * runs.
 */
package com.selvidor.app.feature.agent

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.selvidor.app.feature.planner.DayArtifactRequest
import app.planner.model.PlanPageRange
import app.diagram.ViewMode

/** Icon button that opens what [state] controls. */
internal fun openIconButton(
    state: MutableState<Boolean>,
    icon: @Composable () -> Unit,
): @Composable () -> Unit = {
    IconButton(onClick = { state.value = true }, content = icon)
}

/** Text button that closes what [state] controls. */
internal fun dismissTextButton(
    state: MutableState<Boolean>,
    label: @Composable RowScope.() -> Unit,
): @Composable () -> Unit = {
    TextButton(onClick = { state.value = false }, content = label)
}

/** Full-width input of three to six lines bound to [state]. */
internal fun multilineInput(
    state: MutableState<String>,
    placeholder: @Composable () -> Unit,
): @Composable () -> Unit = {
    OutlinedTextField(
        value = state.value,
        onValueChange = { state.value = it },
        modifier = Modifier.fillMaxWidth(),
        placeholder = placeholder,
        maxLines = 6,
        minLines = 3,
    )
}

/** Single-line input bound to [state]. */
internal fun singleLineInput(
    state: MutableState<String>,
    label: @Composable () -> Unit,
): @Composable () -> Unit = {
    OutlinedTextField(
        value = state.value,
        onValueChange = { state.value = it },
        label = label,
        singleLine = true,
    )
}

/** Stores the page range chosen for a document; an empty range removes the entry. */
internal fun pageRangeSelection(
    state: MutableState<Map<String, PlanPageRange>>,
): (String, PlanPageRange) -> Unit = { id, range ->
    state.value = if (range.isEmpty()) state.value - id else state.value + (id to range)
}

/**
 * Both selectors go through selectArtifact and differ only in the ViewMode, so a summary pick
 * replaces an earlier diagram pick held in the same state.
 */
internal fun summarySelection(state: MutableState<DayArtifactRequest?>): (String, String) -> Unit =
    { docId, summaryId -> selectArtifact(state, ViewMode.SUMMARY, docId, summaryId) }

internal fun diagramSelection(state: MutableState<DayArtifactRequest?>): (String, String) -> Unit =
    { docId, diagramId -> selectArtifact(state, ViewMode.DIAGRAM, docId, diagramId) }

/**
 * Overwrites the request outright rather than merging, so only the latest chosen artifact is kept.
 */
fun selectArtifact(
    state: MutableState<DayArtifactRequest?>,
    mode: ViewMode,
    docId: String,
    artifactId: String,
) {
    state.value = DayArtifactRequest(mode, docId, artifactId)
}
