package com.selvidor.app.feature.chat

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.Alignment
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.InputChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import kotlinx.coroutines.flow.update
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.planner.model.LibraryDocument
import app.planner.model.PageScope
import app.theme.LocalExtendedColors
import com.selvidor.app.R
import repository.ChatRepository
import repository.ContentRepository

/**
 * The document chat: the header (back, history, new chat, answer language), the error banner, the
 * chosen documents and page scope, the conversation, and the composer. [docId] is the document the
 * chat was opened on (chosen once it is ready), [scope] its page range, [planId] the plan it belongs
 * to and [prompt] a question to send once the documents have loaded.
 */
@Composable
fun ChatScreen(
    docId: String?,
    scope: PageScope?,
    planId: String?,
    prompt: String?,
    onBack: () -> Unit,
    chatRepository: ChatRepository,
    contentRepository: ContentRepository,
) {
    val context = LocalContext.current
    val viewModel: ChatViewModel = viewModel(
        factory = viewModelFactory {
            initializer {
                ChatViewModel(chatRepository, contentRepository, null, scope, context.applicationContext, planId, prompt)
                    .also { it.chatId = docId }
            }
        },
    )
    val state by viewModel.uiState.collectAsState()
    val colors = LocalExtendedColors.current
    val clipboard = LocalClipboardManager.current

    // The documents load once; a question handed in with the route is sent after them.
    LaunchedEffect(viewModel) { SelectedDocumentsSyncJob(viewModel).run() }
    // On resume, a reply that was being recovered is polled for again.
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner, viewModel) {
        ChatDisposableEffect(0, lifecycleOwner, viewModel).invoke(this) as DisposableEffectResult
    }

    val langState = remember {
        mutableStateOf(context.getSharedPreferences("selvidor_output_lang_prefs", 0).getString("out_lang_chat", "ar") ?: "ar")
    }
    var draft by remember { mutableStateOf("") }
    var showPicker by remember { mutableStateOf(false) }
    var showHistory by remember { mutableStateOf(false) }
    var showScope by remember { mutableStateOf(false) }
    val search = remember { mutableStateOf("") }

    // The chat's background: two soft glows (GradientBackgroundDraw) in the accent and the sky colour.
    Column(Modifier.fillMaxWidth().drawBehind { app.chat.render.GradientBackgroundDraw(colors.accent.value.toLong(), colors.sky.value.toLong())(this as drawing.CanvasScope) }) {
        Row {
            IconButton(onClick = onBack) { Icon(Icons.Filled.ArrowBack, stringResource(R.string.chat_header_back)) }
            IconButton(onClick = { showHistory = true; ChatActionReference(1, viewModel)() }) {
                Icon(Icons.Filled.Schedule, stringResource(R.string.chat_header_history))
            }
            IconButton(onClick = ChatActionReference(2, viewModel)) {
                Icon(Icons.Rounded.Add, stringResource(R.string.chat_header_new_chat))
            }
            LanguageToggleLambda(state.sending, colors, context, langState)()
        }

        state.banner?.let { banner ->
            Row {
                Text(banner, color = colors.error, style = MaterialTheme.typography.bodyMedium)
                IconButton(onClick = ChatActionReference(4, viewModel)) {
                    Icon(Icons.Filled.Close, stringResource(R.string.common_close))
                }
            }
        }

        // The chosen documents (a tap removes one), the button that opens the picker, and the
        // page scope (a tap clears it).
        Row {
            for (doc in state.readyDocs.filter { it.id in state.selectedDocIds }) {
                InputChip(
                    selected = true,
                    onClick = { viewModel.removeDocument(doc.id) },
                    label = { Text(doc.title ?: stringResource(R.string.chat_doc_untitled)) },
                )
            }
            TextButton(onClick = { showPicker = true }) { Text(stringResource(R.string.chat_picker_title)) }
            if (state.scope == null && state.selectedDocIds.isNotEmpty()) {
                TextButton(onClick = { showScope = true }) { Text(stringResource(R.string.cmp_scope_mode_whole_title)) }
            }
        }
        state.scope?.let { pages ->
            InputChip(
                selected = true,
                onClick = ChatActionReference(3, viewModel),
                label = { Text(stringResource(R.string.cmp_scope_doc_pages_only, "${pages.pageFrom}–${pages.pageTo}")) },
                trailingIcon = { Icon(Icons.Filled.Close, stringResource(R.string.chat_scope_clear)) },
            )
        }

        // The conversation, newest at the bottom (a reversed list): each turn in its bubble; the last
        // reply's suggestions send themselves. A new turn, and a streaming reply while the newest is
        // in view, keep the newest in view; away from it, a pill scrolls back.
        val listState = rememberLazyListState()
        val atLatest = remember(listState) { derivedStateOf { listState.firstVisibleItemIndex == 0 } }
        LaunchedEffect(state.messages.size) { ChatRefreshEffect(listState).invoke(this) }
        LaunchedEffect(state.messages.lastOrNull()?.text) { ChatLoadEffect(listState, atLatest).invoke(this) }
        BoxWithConstraints(Modifier.fillMaxWidth().weight(1f)) {
            LazyColumn(Modifier.fillMaxSize(), state = listState, reverseLayout = true) {
                val last = state.messages.lastOrNull()
                if (last != null && last.role == 2 && !last.streaming) {
                    item {
                        Row {
                            for (suggestion in last.suggestions.orEmpty()) {
                                val text = suggestion.toString()
                                SuggestionChip(onClick = StringCallbackAction(ChatActionRef(0, viewModel)::invoke, text, 0), label = { Text(text) })
                            }
                        }
                    }
                }
                val turns = state.messages.asReversed()
                items(turns.size, key = ListItemMapper(turns) { (it as app.planner.model.ChatMessage).localId }) { i ->
                    this@BoxWithConstraints.MessageBody(turns[i].role == 1, colors, turns[i], state.turnStage, clipboard)
                }
            }
            androidx.compose.animation.AnimatedVisibility(visible = !atLatest.value, modifier = Modifier.align(Alignment.BottomStart)) {
                with(ScrollToLatestContent(colors, listState)) { Content() }
            }
        }

        // The composer: the question, and send (stop while a reply streams).
        Row {
            // The app's composer field (InputField): its height and line limit follow the window;
            // enabled, height, line limit, border and focus callback take their defaults.
            app.chat.render.InputField.show(
                draft, { draft = it as String }, stringResource(R.string.chat_composer_placeholder), colors.accent.value.toLong(),
                Modifier.weight(1f), true, null, null, true, null, currentComposer as b0.i_2, 0, 992,
            )
            val buttonColor = rememberUpdatedState(if (draft.isNotBlank() || state.sending) colors.accent else colors.surfaceMuted)
            ComposerSendButton(
                isStreaming = state.sending,
                canSend = draft.isNotBlank(),
                onSend = { ChatActionRef(0, viewModel).invoke(draft); draft = "" },
                onStop = ChatActionReference(0, viewModel),
                colorsState = buttonColor,
                colors = colors,
            ).Content()
        }
    }

    if (showPicker) {
        ModalBottomSheet(onDismissRequest = { showPicker = false }) {
            // The ready documents; a tap chooses one, or unchooses it when it is chosen.
            val query = search.value.trim()
            val docs = state.readyDocs.filter { query.isEmpty() || it.title.orEmpty().contains(query, ignoreCase = true) }
            val toggle: (LibraryDocument) -> Unit = { doc -> ChatActionRef(1, viewModel).invoke(doc.id) }
            DocumentPickerSheet(colors, state.readyDocs, search, docs, state.selectedDocIds, toggle, toggle)
        }
    }

    if (showScope) {
        ModalBottomSheet(onDismissRequest = { showScope = false }) { ScopeSheet(viewModel, state) { showScope = false } }
    }

    if (showHistory) {
        ModalBottomSheet(onDismissRequest = { showHistory = false; ChatActionReference(5, viewModel)() }) {
            val onOpen: (Any?) -> Unit = { id ->
                showHistory = false
                ChatActionRef(3, viewModel).invoke(id as String)
            }
            ChatSheetLambda(colors, state.historyLoading, state.history, onOpen, 0).invoke(this, currentComposer, 0)
        }
    }
}

/**
 * The page scope of the chosen document ([ScopeModeSheetContent]: whole, one page or a range, checked
 * against its page count); the scope it starts with becomes the chat's, and [close] closes the sheet.
 */
@Composable
private fun androidx.compose.foundation.layout.ColumnScope.ScopeSheet(viewModel: ChatViewModel, state: ChatUiState, close: () -> Unit) {
    val colors = LocalExtendedColors.current
    val doc = state.readyDocs.firstOrNull { it.id in state.selectedDocIds }
    val mode = remember { mutableStateOf(app.chat.render.ScopeMode.WHOLE) }
    val error = remember { mutableStateOf<String?>(null) }
    val single = remember { mutableStateOf("") }
    val from = remember { mutableStateOf("") }
    val to = remember { mutableStateOf("") }
    val language = remember { mutableStateOf<String?>(null) }
    val keyboard = androidx.compose.ui.platform.LocalSoftwareKeyboardController.current
        ?: remember { androidx.compose.ui.platform.RecordingKeyboardController() }
    val onStart: (Any?) -> Unit = { scope ->
        if (!viewModel.uiState.value.sending) viewModel.uiState.update { it.copy(scope = scope as PageScope?) }
        close()
    }
    app.chat.render.ScopeModeSheetContent(
        doc?.title ?: stringResource(R.string.chat_doc_untitled), MaterialTheme.colorScheme, colors.accent.value.toLong(), colors.inkFaint.value.toLong(),
        null, doc?.pageCount, 0, mode, error, null, null, colors, single, from, to, language, keyboard, onStart,
    ).invoke(this, currentComposer as app.planner.content.Composer, 0)
}
