/*
 * Lays out the chat's document picker sheet: a title, an optional search field and a height-capped
 * lazy list of document rows. The search text lives in the caller's MutableState, which the field
 * writes to directly. The list shows filteredDocuments as given by the caller, while documents is
 * used only to decide whether search is offered. Selection, toggling and opening pass straight
 * through to documentPickerItems.
 */
package com.selvidor.app.feature.chat

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.selvidor.app.R

import app.planner.model.LibraryDocument

import app.theme.ExtendedColors
import theme.ScreenPadding
import theme.SheetBottomPadding
import theme.SheetGap as Spacing

/**
 * documents and filteredDocuments are separate, so the search field stays on screen even when a
 * query filters the list down to five or fewer rows; with exactly five documents it is not shown.
 */
@Composable
internal fun DocumentPickerSheet(
    colors: ExtendedColors,
    documents: List<LibraryDocument>,
    searchState: MutableState<String>,
    filteredDocuments: List<LibraryDocument>,
    selectedDocIds: Set<String>,
    onToggle: (LibraryDocument) -> Unit,
    onOpen: (LibraryDocument) -> Unit,
) {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = ScreenPadding)
            .padding(bottom = SheetBottomPadding),
    ) {
        Text(
            stringResource(R.string.chat_picker_title),
            color = colors.ink,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium,
        )
        Spacer(Modifier.height(Spacing))

        // The search field only shows once the library is longer than five documents.
        if (documents.size > 5) {
            // onValueChange is remembered per searchState, so recompositions reuse one lambda, and
            // the transparent borders leave only the inputSurface fill.
            OutlinedTextField(
                value = searchState.value,
                onValueChange = remember(searchState) { { searchState.value = it } },
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text(stringResource(R.string.chat_picker_search_docs)) },
                leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null, tint = colors.plum) },
                singleLine = true,
                shape = RoundedCornerShape(14),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedContainerColor = colors.inputSurface,
                    unfocusedContainerColor = colors.inputSurface,
                    focusedBorderColor = Color.Transparent,
                    unfocusedBorderColor = Color.Transparent,
                ),
            )
            Spacer(Modifier.height(Spacing))
        }

        // heightIn caps the list at 420 dp, so a long library scrolls inside the sheet instead of
        // growing it, while a shorter list takes only its own height.
        LazyColumn(Modifier.heightIn(max = 420.dp)) {
            documentPickerItems(
                items = filteredDocuments,
                selectedDocIds = selectedDocIds,
                onToggle = onToggle,
                onOpen = onOpen,
                colors = colors,
            )
        }
    }
}
