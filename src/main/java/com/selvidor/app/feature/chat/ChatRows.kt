package com.selvidor.app.feature.chat

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.planner.model.ChatSessionSummary
import app.planner.model.LibraryDocument
import com.selvidor.app.R

/** The observer ChatScreen registers on its lifecycle owner (see its ON_RESUME handling). */
internal typealias ChatScreenObserver = `ChatScreenKt$ChatScreen$1$observer$1`

/**
 * The rows of a chat list sheet: kind 1 lists [items] as chat sessions, any other kind as
 * documents; a tap hands the row's item to [onClick].
 */
class ChatHistoryItems(
    private val items: List<*>,
    private val onClick: (Any?) -> Unit,
    @Suppress("UNUSED_PARAMETER") flags: Int,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val content = LazyItemsContent(if (kind == 1) 1 else 0, items, onClick)
        scope.items(items.size) { index -> with(content) { RenderItem(index) } }
    }
}

/** One past chat: its title (or the untitled label) and its number of turns; a tap resumes it. */
@Composable
internal fun LazyItemScope.ChatSessionRow(session: ChatSessionSummary, onClick: (Any?) -> Unit) {
    Column(
        Modifier
            .fillMaxWidth()
            .clickable(onClick = ChatActionLambda(1, onClick, session))
            .padding(vertical = 8.dp),
    ) {
        Text(session.title?.takeIf { it.isNotBlank() } ?: stringResource(R.string.chat_doc_untitled), style = MaterialTheme.typography.bodyMedium)
        Text(session.messageCount.toString(), style = MaterialTheme.typography.labelSmall)
    }
}

/** One document to pick: its title; a tap hands the document to [onClick]. */
@Composable
internal fun LazyItemScope.DocumentSelectionRow(doc: LibraryDocument, onClick: (Any?) -> Unit) {
    Text(
        doc.title ?: stringResource(R.string.chat_doc_untitled),
        modifier = Modifier.fillMaxWidth().clickable(onClick = ChatActionInvoker(0, onClick, doc)).padding(vertical = 8.dp),
        style = MaterialTheme.typography.bodyMedium,
    )
}

/** The document a bank question was taken from. */
internal val app.planner.model.TeacherBankItem.source: String get() = sourceTitle.orEmpty()

/** The index of the right option, when the question has options. */
internal val app.planner.model.TeacherQuestion.correctIndex: Int? get() = answerIndex

/** The free-text answer. */
internal val app.planner.model.TeacherQuestion.answer: String? get() = expectedAnswer
