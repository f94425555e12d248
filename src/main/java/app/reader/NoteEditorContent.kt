/*
 * Draws one note card whose edit mode and draft text live in MutableState values owned by the
 * caller. A header row holds the colour bar and the title, and outside edit mode it also holds the
 * edit and delete actions. Below the header sits either the saved text or a text field bound to
 * the draft. Cancel copies the saved text back into the draft and leaves edit mode, while OK hands
 * the draft to onNoteChange and then calls onSaved. Non-zero variants show the same layout by
 * rendering a variant-0 copy inside the card Surface.
 */
package app.reader

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.Dimens
import com.selvidor.app.R

/**
 * Note card: colour bar, title, edit/delete actions and either the note text or its editor.
 * Variant 0 draws the content; any other variant wraps that content in a rounded [Surface].
 */
class NoteEditorContent(
    private val noteColors: ReaderColors,
    private val noteTextState: MutableState<String>,
    private val noteText: String,
    private val backgroundColor: Color,
    private val isEditing: MutableState<Boolean>,
    private val onDelete: () -> Unit,
    private val onNoteChange: (String) -> Unit,
    private val onSaved: () -> Unit,
    private val variant: Int
) {
    /**
     * This reads isEditing.value during composition, so changing it recomposes the card between
     * the view layout and the edit layout.
     */
    @Composable
    fun RenderNote() {
        // Only variant 0 lays out the content directly, and every other value, negative ones
        // included, takes the Surface branch.
        if (variant == 0) {
            Column(modifier = Modifier.padding(Dimens.cardPadding)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Colour bar of the note
                    Box(
                        modifier = Modifier
                            .size(6.dp, 22.dp)
                            .clip(RoundedCornerShape(3.dp))
                            .background(backgroundColor)
                    )
                    Spacer(modifier = Modifier.width(Dimens.gap))
                    Text(
                        text = stringResource(R.string.reader_note_title),
                        modifier = Modifier.weight(1f),
                        color = noteColors.accent,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.labelLarge
                    )
                    if (!isEditing.value) {
                        // Tapping the pencil only sets isEditing and leaves the draft as it is, so
                        // the editor opens on whatever noteTextState currently holds.
                        Box(
                            modifier = Modifier
                                .clip(RoundedCornerShape(10.dp))
                                .clickable { isEditing.value = true }
                                .padding(6.dp)
                        ) {
                            Icon(
                                imageVector = Icons.Outlined.Edit,
                                contentDescription = stringResource(R.string.reader_note_edit),
                                modifier = Modifier.size(18.dp),
                                tint = noteColors.accent
                            )
                        }
                        // Delete calls onDelete directly, so any confirmation is up to that
                        // callback.
                        Box(
                            modifier = Modifier
                                .clip(RoundedCornerShape(10.dp))
                                .clickable(onClick = onDelete)
                                .padding(6.dp)
                        ) {
                            Icon(
                                imageVector = Icons.Outlined.Delete,
                                contentDescription = stringResource(R.string.reader_note_delete),
                                modifier = Modifier.size(18.dp),
                                tint = DeleteTint
                            )
                        }
                    }
                }
                Spacer(modifier = Modifier.height(Dimens.gap))
                if (isEditing.value) {
                    // The field edits only the draft in noteTextState, and neither noteText nor
                    // the caller sees the change until OK.
                    OutlinedTextField(
                        value = noteTextState.value,
                        onValueChange = { noteTextState.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        textStyle = MaterialTheme.typography.bodyMedium
                    )
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.End
                    ) {
                        // Cancel throws away the draft by copying noteText back, so reopening the
                        // editor starts from the saved text.
                        TextButton(onClick = {
                            noteTextState.value = noteText
                            isEditing.value = false
                        }) {
                            Text(text = stringResource(android.R.string.cancel))
                        }
                        // OK passes the draft to onNoteChange before it calls onSaved, but it does
                        // not set isEditing to false. The card leaves edit mode only if one of
                        // those callbacks, or another holder of the state, resets it.
                        TextButton(onClick = {
                            onNoteChange(noteTextState.value)
                            onSaved()
                        }) {
                            Text(text = stringResource(android.R.string.ok))
                        }
                    }
                } else {
                    // Outside edit mode the card shows noteText, the value passed to the
                    // constructor, and not the draft, so an unsaved draft never appears here.
                    Text(
                        text = noteText,
                        color = noteColors.text,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
        } else {
            // The Surface supplies the card colour and the 20dp rounded shape, and the padding
            // inside comes from the nested variant-0 content.
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(20.dp),
                color = noteColors.card
            ) {
                // This builds the card again with the same states and callbacks but with variant
                // 0, so the nesting stops after one level.
                NoteEditorContent(
                    noteColors,
                    noteTextState,
                    noteText,
                    backgroundColor,
                    isEditing,
                    onDelete,
                    onNoteChange,
                    onSaved,
                    0
                ).RenderNote()
            }
        }
    }

    /**
     * Callers can render the card by calling the instance itself, as in NoteEditorContent(...)(),
     * which does the same as RenderNote.
     */
    @Composable
    operator fun invoke() {
        RenderNote()
    }
}
