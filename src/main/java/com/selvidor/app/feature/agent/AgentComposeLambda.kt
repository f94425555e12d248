/*
 * Provides one callback class whose behavior depends on classId. Depending on that id, it reads a
 * picked file into an agent attachment, saves a bookmark edit, applies a generated image URL and
 * style, or starts a download with a snackbar. It can also draw a chat field, a
 * hint-and-text-field body, or a pair of from/to fields. The three captured values mean different
 * things for each classId, so each branch casts them to the types it expects. A construction that
 * does not match its id fails with a ClassCastException when invoked. Composable branches pass
 * through invoke, which runs composeContent inside the given composer.
 */
package com.selvidor.app.feature.agent

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.runComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import app.annotation.AnnotationViewModel
import bookmarks.BookmarkId
import chat.ChatComposer
import com.selvidor.app.R
import com.selvidor.app.feature.planner.PlannerComponents
import files.FileTypes
import app.diagram.GenerationPhase
import app.diagram.GenerationUiState
import app.diagram.GenerationViewModel
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import model.AgentStyle
import app.pdf.model.Priority
import teacher.TeacherComposableSingletons
import app.theme.ExtendedColors
import theme.Spacing
import util.DownloadUtils
import ui.readAtMost

// One class backs several lambdas; classId selects which body runs on the captured values.
@Suppress("UNCHECKED_CAST")
class AgentComposeLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val classId: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Every branch returns Unit, and the types of p1 and p2 depend on classId just as the captured
     * values do.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (classId) {
            // Case 0 expects a Uri and a fallback MIME type, with first as Context, second as
            // AgentViewModel and third as the agent UI state.
            0 -> {
                val uri = p1 as Uri
                val fallbackMime = p2 as String
                val context = first as Context
                val bytes: ByteArray?
                try {
                    // A null stream leaves bytes null, and then nothing is attached and no error
                    // is set. The use block closes the stream even when reading throws.
                    // Reads one byte past the limit at most, so the size check below still sees
                    // an oversized file.
                    val readLimit = ((third as State<AgentUiState>).value.config?.maxFileMb ?: 10) * 1024L * 1024L + 1
                    bytes = context.contentResolver.openInputStream(uri)?.use { readAtMost(it, readLimit) }
                } catch (e: Exception) {
                    // A read failure ends the callback here, so the attachment steps below never
                    // run.
                    val viewModel = second as AgentViewModel
                    viewModel.setError(e.message ?: "Failed to read file")
                    return Unit
                }
                try {
                    if (bytes != null) {
                        val name = FileTypes.queryName(context, uri)
                        val contentResolver = context.contentResolver
                        // The resolver's type comes first, then a guess from the display name,
                        // then the caller's fallback.
                        val mime = contentResolver.getType(uri) ?: FileTypes.fromName(name) ?: fallbackMime
                        val state = (third as State<AgentUiState>).value
                        val maxMb = state.config?.maxFileMb ?: 10
                        // With maxFileMb at 5, the read limit is 5,242,881 bytes, one more than
                        // the 5,242,880 allowed here. A file that reaches the limit is therefore
                        // rejected instead of silently truncated.
                        if (bytes.size > maxMb * 1024 * 1024) {
                            val string = context.getString(R.string.agent_error_image_size_exceeded)
                            val viewModel = second as AgentViewModel
                            viewModel.setError(string)
                            return Unit
                        }
                        val viewModel = second as AgentViewModel
                        // Only a file within the size limit reaches the view model as an
                        // attachment.
                        viewModel.addAttachment(bytes, mime, name)
                    }
                } catch (e: Exception) {
                    // Failures while naming, typing or attaching are shown as the view model error
                    // and are not rethrown.
                    val viewModel = second as AgentViewModel
                    viewModel.setError(e.message ?: "Failed to read file")
                }
            }

            // Cases 1 and 4, and any id without a branch of its own here, are composable bodies:
            // p1 is the Composer and p2 the changed flags.
            1 -> {
                (p1 as Composer).runComposable { composeContent(p1, (p2 as Number).toInt()) }
            }

            // Case 2 saves a bookmark label and priority, with first as AnnotationViewModel,
            // second as the BookmarkId and third as the editor's state.
            2 -> {
                val label = p1 as String
                val priority = p2 as Priority
                val viewModel = first as AnnotationViewModel
                val bookmarkId = (second as BookmarkId).value
                val bookmarkRepository = viewModel.bookmarkRepository
                // With no repository the edit is dropped, but the editor state is still cleared
                // below.
                if (bookmarkRepository != null) {
                    // The update runs in the view model scope, so it continues after this callback
                    // returns and is cancelled only when that scope is.
                    viewModel.viewModelScope.launch {
                        bookmarkRepository.updateBookmark(
                            bookmarkId,
                            label,
                            priority
                        )
                    }
                }
                val editorState = third as MutableState<Any?>
                // The editor state is cleared at once, without waiting for the launched update to
                // finish.
                editorState.value = null
            }

            // Case 3 applies a chosen image URL and style, with first as GenerationViewModel,
            // second holding the chosen style and third a flag set to false afterwards.
            3 -> {
                val url = p1 as String
                val style = p2 as AgentStyle
                val viewModel = first as GenerationViewModel
                // A blank URL leaves the generation state untouched but still records the style
                // and sets the flag.
                if (!url.isBlank()) {
                    // If another writer replaced the state between the read and the compareAndSet,
                    // the loop reads again and retries, so that concurrent change is not
                    // overwritten.
                    while (true) {
                        val state = viewModel.uiStateFlow.value as GenerationUiState
                        // Outside the READY phase, the state is written back unchanged and the URL
                        // is ignored.
                        val copy = if (state.phase == GenerationPhase.READY) {
                            state.copy(imageUrl = url)
                        } else {
                            state
                        }
                        if (viewModel.uiStateFlow.compareAndSet(state, copy)) break
                    }
                }
                val stylePicker = second as MutableState<Any?>
                stylePicker.value = style
                val styleSelector = third as MutableState<Any?>
                styleSelector.value = false
            }

            4 -> {
                (p1 as Composer).runComposable { composeContent(p1, (p2 as Number).toInt()) }
            }

            // Case 5 downloads a URL under a given name, with first as Context, second as a
            // CoroutineScope and third as the snackbar host.
            5 -> {
                val url = p1 as String
                val name = p2 as String
                val context = first as Context
                DownloadUtils.startDownload(context, url, name)
                val snackbarHostState = third as SnackbarHostState
                val scope = second as CoroutineScope
                // showSnackbar suspends while the snackbar is shown, so it runs in a launched
                // coroutine. The download request has already been made before it starts.
                scope.launch {
                    snackbarHostState.showSnackbar(context.getString(R.string.download_started))
                }
            }

            else -> {
                (p1 as Composer).runComposable { composeContent(p1, (p2 as Number).toInt()) }
            }
        }
        return Unit
    }

    /**
     * Draws the body for classId 1, 4 or any other id, reading the same captured values as invoke;
     * it must be called inside a composition.
     */
    @Composable
    fun composeContent(composer: Composer?, changed: Int) {
        when (classId) {
            1 -> {
                val textState = first as MutableState<String>
                val value = textState.value
                // Keyed on the state object, so the same handler is reused across recompositions
                // until a different state is passed.
                val onValueChange = remember(textState) { { text: String -> textState.value = text } }
                val placeholder = stringResource(R.string.chat_composer_placeholder)
                val emerald = (second as ExtendedColors).emerald
                val optionState = third as MutableState<Any?>
                // The field's option callback writes the chosen value back into the third captured
                // state.
                val onOptionChange = remember(optionState) { { option: Any? -> optionState.value = option } }
                ChatComposer.ComposerField(
                    value,
                    onValueChange,
                    placeholder,
                    emerald,
                    Modifier.fillMaxWidth(1f),
                    false,
                    null,
                    null,
                    false,
                    onOptionChange,
                    composer,
                    100687872,
                    224
                )
            }

            // Case 4 expects colors, the text state and an optional error message.
            4 -> {
                val color = first as ExtendedColors
                val textState = second as MutableState<String>
                val errorMsg = third as String?
                Column {
                    val hint = stringResource(R.string.teacher_compose_dialog_hint)
                    Text(
                        text = hint,
                        color = color.ink,
                        style = MaterialTheme.typography.bodySmall
                    )
                    Spacer(Modifier.height(Spacing.medium))
                    val value = textState.value
                    val onValueChange = remember(textState) { { text: String -> textState.value = text } }
                    TextField(
                        value = value,
                        onValueChange = onValueChange,
                        modifier = Modifier.fillMaxWidth(1f),
                        label = TeacherComposableSingletons.composeLabel,
                        singleLine = true
                    )
                    // The error line and its spacer appear only when a message was captured.
                    if (errorMsg != null) {
                        Spacer(Modifier.height(Spacing.small))
                        Text(
                            text = errorMsg,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                }
            }

            else -> {
                // Other ids draw two side-by-side fields for a from and a to value, and second
                // holds an error message shared by both.
                val fromState = first as MutableState<String>
                val errorState = second as MutableState<String?>
                val toState = third as MutableState<String>
                Row(horizontalArrangement = Arrangement.spacedBy(Spacing.medium)) {
                    val value = fromState.value
                    // Keyed on both states, so the handler is rebuilt if either object changes;
                    // typing in either field clears the shared error.
                    val onValueChange = remember(fromState, errorState) {
                        { text: String ->
                            fromState.value = text
                            errorState.value = null
                        }
                    }
                    val label = stringResource(R.string.cmp_scope_page_field_label_from)
                    // Both fields use weight 1f, so they split the row width left after spacing
                    // equally.
                    PlannerComponents.LabeledTextField(
                        value,
                        onValueChange,
                        label,
                        Modifier.weight(1f),
                        composer,
                        0,
                        0
                    )
                    val destValue = toState.value
                    val onValueChange2 = remember(toState, errorState) {
                        { text: String ->
                            toState.value = text
                            errorState.value = null
                        }
                    }
                    val destLabel = stringResource(R.string.cmp_scope_page_field_label_to)
                    PlannerComponents.LabeledTextField(
                        destValue,
                        onValueChange2,
                        destLabel,
                        Modifier.weight(1f),
                        composer,
                        0,
                        0
                    )
                }
            }
        }
    }
}
