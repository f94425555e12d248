package app.content

import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.runComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.planner.model.Citation
import app.planner.model.LibraryDocument
import app.planner.model.PageScope
import app.planner.model.StudyProfile
import app.planner.model.TeacherExam
import com.selvidor.app.R
import java.io.File
import org.json.JSONArray
import org.json.JSONObject
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable

/**
 * Shared holder of the app's screens and helpers (the build merged them into one class): upload
 * staging, the document page, the API readers (exam, citations, profile, documents) and the
 * database builder the database's companion opens the app's database with.
 */
object ContentScreens {
    /** The account-deletion notice's icon: a bin. */
    @JvmStatic
    fun deletionIcon(): androidx.compose.ui.graphics.vector.ImageVector =
        materialIcon(name = "Rounded.Delete") {
            materialPath {
                moveTo(6f, 19f); curveToRelative(0f, 1.1f, 0.9f, 2f, 2f, 2f); horizontalLineToRelative(8f)
                curveToRelative(1.1f, 0f, 2f, -0.9f, 2f, -2f); verticalLineTo(7f); horizontalLineTo(6f); close()
                moveTo(19f, 4f); horizontalLineToRelative(-3.5f); lineToRelative(-1f, -1f); horizontalLineToRelative(-5f)
                lineToRelative(-1f, 1f); horizontalLineTo(5f); verticalLineToRelative(2f); horizontalLineToRelative(14f); close()
            }
        }

    /** Where uploads are staged for the background worker: one data file and one meta file per upload id. */
    @JvmStatic
    fun stagingDir(context: Context): File = File(context.filesDir, "pending_uploads").apply { mkdirs() }

    @JvmStatic
    fun dataFile(context: Context, id: String): File = File(stagingDir(context), "$id.bin")

    @JvmStatic
    fun metaFile(context: Context, id: String): File = File(stagingDir(context), "$id.json")

    /** Removes an upload's staged files. */
    @JvmStatic
    fun dropStaged(context: Context, id: String) {
        dataFile(context, id).delete()
        metaFile(context, id).delete()
    }

    /**
     * Whether an upload that failed with [code] may succeed if tried again: a failure with no
     * answer from the server (the connection, a timeout, the storage host) or a document still
     * being processed. Codes the server decided on (quota, type, size) are final.
     */
    @JvmStatic
    fun isRetryableCode(code: String?): Boolean = code.isNullOrBlank() || code == "documents.processing_in_progress"

    /**
     * A document's page: pick pages (none for the whole document, one page, or a range) and what to
     * do with them. Each action checks the pages against the document's page count as the scope
     * sheet's confirm does (AgentActionHandler's mode 2, which shows why a range is refused) and
     * gets them as a [PageScope] (null: the whole document); reading gets the first page.
     */
    @Composable
    fun documentScreen(
        docId: String,
        onBack: () -> Any?,
        onChatWithPages: (Any?) -> Unit,
        onSummarizePages: (Any?) -> Unit,
        onQuizPages: (Any?) -> Unit,
        onDiagramPages: (Any?) -> Unit,
        onRetrievePages: (Any?) -> Unit,
    ) {
        val from = remember(docId) { mutableStateOf("") }
        val to = remember(docId) { mutableStateOf("") }
        val mode = remember(docId) { mutableStateOf(pagescope.PlannerViewModelMode.FULL) }
        val error = remember(docId) { mutableStateOf<String?>(null) }
        val pageCount = pageCountOf(docId)
        val keyboard = androidx.compose.ui.platform.LocalSoftwareKeyboardController.current!!
        val confirm = { action: (Any?) -> Unit ->
            // Nothing typed: the whole document; the first page alone: that page; else the range.
            mode.value = if (from.value.isBlank() && to.value.isBlank()) pagescope.PlannerViewModelMode.FULL
                else if (to.value.isBlank()) pagescope.PlannerViewModelMode.SINGLE else pagescope.PlannerViewModelMode.RANGE
            com.selvidor.app.feature.agent.AgentActionHandler(pageCount, keyboard, { range: PageScope? -> error.value = null; action(range) }, mode, from, from, to, error).invoke()
        }
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            TextButton(onClick = { onBack() }) { Text(stringResource(R.string.doc_action_back_description)) }
            Text(if (from.value.isBlank() && to.value.isBlank()) stringResource(R.string.doc_page_whole) else "${from.value.trim()}–${to.value.ifBlank { from.value }.trim()}")
            Row {
                OutlinedTextField(from.value, { from.value = it }, Modifier.weight(1f), label = { Text(stringResource(R.string.planner_range_from)) })
                OutlinedTextField(to.value, { to.value = it }, Modifier.weight(1f), label = { Text(stringResource(R.string.planner_range_to)) })
            }
            error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            Row {
                TextButton(onClick = { confirm(onChatWithPages) }) { Text(stringResource(R.string.doc_page_chat)) }
                TextButton(onClick = { confirm(onSummarizePages) }) { Text(stringResource(R.string.doc_page_summary)) }
                TextButton(onClick = { confirm(onQuizPages) }) { Text(stringResource(R.string.doc_page_quiz)) }
                TextButton(onClick = { confirm(onDiagramPages) }) { Text(stringResource(R.string.doc_page_diagram)) }
                TextButton(onClick = { confirm { onRetrievePages((it as PageScope?)?.pageFrom) } }) { Text(stringResource(R.string.doc_page_read)) }
            }
        }
    }

    /** The page count of the library document [docId] (from the documents list), null until known. */
    @Composable
    fun pageCountOf(docId: String): Int? {
        val repository = app.ui.progress.LocalConfig.LocalSyncSnapshot.current as app.api.DocumentSyncRepository
        val documents = remember(docId) { mutableStateOf<List<LibraryDocument>>(emptyList()) }
        androidx.compose.runtime.LaunchedEffect(docId) { app.library.ui.loadItemsCoroutine(repository, documents) }
        return documents.value.firstOrNull { it.id == docId }?.pages
    }

    /**
     * The document picker: the library's ready documents (GET /documents, from the documents
     * repository the app provides); picking one hands its id to [onPick]. [mode] 0 picks one.
     */
    @Composable
    fun pickerScreen(mode: Int, onBack: () -> Any?, onPick: (String) -> Unit) {
        val repository = app.ui.progress.LocalConfig.LocalSyncSnapshot.current as app.api.DocumentSyncRepository
        val documents = remember { mutableStateOf<List<LibraryDocument>?>(null) }
        val failed = remember { mutableStateOf(false) }
        androidx.compose.runtime.LaunchedEffect(repository) {
            @Suppress("UNCHECKED_CAST")
            repository.listDocuments(false).onSuccess { documents.value = it as List<LibraryDocument> }.onFailure { failed.value = true }
        }
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            TextButton(onClick = { onBack() }) { Text(stringResource(R.string.doc_action_back_description)) }
            Text(stringResource(R.string.home_section_recent_files), style = MaterialTheme.typography.titleMedium)
            if (failed.value) Text(stringResource(R.string.docs_error_title), color = MaterialTheme.colorScheme.error)
            val ready = documents.value.orEmpty().filter { it.state == 3 }
            if (documents.value != null && ready.isEmpty()) Text(stringResource(R.string.docs_empty_title))
            for (doc in ready) TextButton(onClick = { onPick(doc.id) }) { Text(doc.title ?: stringResource(R.string.home_untitled_document)) }
        }
    }

    /**
     * A workspace item by [id]: its title, kind, state and when it was made, looked up in the
     * workspace's lists (GET /workspace/items?kind=..., from the workspace API the app provides).
     */
    @Composable
    fun itemScreen(id: String, onBack: () -> Any?) {
        val api = app.ui.progress.LocalConfig.LocalClassRegistry.current as app.api.StudyApi
        val item = remember(id) { mutableStateOf<app.planner.model.WorkspaceItem?>(null) }
        val missing = remember(id) { mutableStateOf(false) }
        androidx.compose.runtime.LaunchedEffect(id) {
            val repository = app.planner.data.PlannerRepository(api)
            item.value = app.planner.model.ItemKind.entries.filter { it.label.isNotEmpty() }.firstNotNullOfOrNull { kind ->
                repository.loadContents(null, kind).getOrNull()?.items?.firstOrNull { it.id == id }
            }
            missing.value = item.value == null
        }
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            TextButton(onClick = { onBack() }) { Text(stringResource(R.string.doc_action_back_description)) }
            item.value?.let { found ->
                Text(found.title ?: "", style = MaterialTheme.typography.titleMedium)
                Text(listOfNotNull(found.kind.label, found.assetStatus, found.createdAt).joinToString(" · "), style = MaterialTheme.typography.labelSmall)
            }
            if (missing.value) Text(stringResource(R.string.docs_error_title), color = MaterialTheme.colorScheme.error)
        }
    }

    /** A teacher exam (the detail shape: meta, forms, the rendered papers' URLs). */
    @JvmStatic
    fun parseExam(json: JSONObject): TeacherExam = app.api.parseExam(json)

    /** Chat citations: `doc_id` (or `document_id`), `page_no`, `paragraph_idx`, `excerpt`; non-objects skipped. */
    @JvmStatic
    fun parseCitations(array: JSONArray?): List<Citation> = app.api.parseArray(array) { o ->
        Citation(o.optInt("page_no"), o.optInt("paragraph_idx", -1), o.optString("doc_id").ifEmpty { o.optString("document_id") }, o.optString("excerpt"))
    }

    /** The `/me` body as the account's profile. */
    @JvmStatic
    fun parseProfile(body: String): StudyProfile = app.parsing.parseProfileJson(JSONObject(body))

    /** The `/documents` body as the library's documents. */
    @JvmStatic
    fun parsePlanItems(body: String): List<LibraryDocument> = app.parsing.parseDocumentList(body)

    /** Room's database builder for [klass], stored under [name]. */
    @JvmStatic
    fun <T : androidx.room.RoomDatabase> databaseBuilder(context: Context, klass: Class<T>, name: String): androidx.room.RoomDatabase.Builder<T> =
        androidx.room.Room.databaseBuilder(context, klass, name)
    /**
     * The main screen (destination 4): its tabs, the bell and what they open. The parameters keep
     * the destination's names; what each opens: [onChat] the main screen and [onChatWithDoc]
     * sign-in, each with the back stack cleared (the nav host follows the session for these),
     * [onChatWithDocs] a document's page, [onQuiz] the notifications, [onSummary] the tutor,
     * [onDiagram] the planner, [onSummarizeDocs] a workspace item, [onOpenReader] the review.
     */
    @Composable
    fun contentActions(
        onChat: () -> Any?,
        onChatWithDoc: () -> Any?,
        onChatWithDocs: (Any?) -> Unit,
        onQuiz: () -> Any?,
        onSummary: () -> Any?,
        onDiagram: () -> Any?,
        onSummarizeDocs: (Any?) -> Unit,
        onOpenReader: () -> Any?,
    ) = app.navigation.MainScreenContent(app.navigation.LocalNavController.current!!, onChatWithDocs, onSummarizeDocs, onQuiz, onSummary, onOpenReader)

    /** The edit (pencil) icon, once built. */
    @JvmField
    var editIcon: androidx.compose.ui.graphics.vector.ImageVector? = null

    /** The options (three dots) icon. */
    @JvmStatic
    fun optionsIcon(): androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.material.icons.namedIcon("Filled.MoreVert")

    /** An icon and a short text in a tinted pill (e.g. the days left of the plan on the home library card). */
    @Composable
    fun IconText(icon: androidx.compose.ui.graphics.vector.ImageVector, text: String, background: androidx.compose.ui.graphics.Color, tint: androidx.compose.ui.graphics.Color) {
        Row(
            Modifier.background(background, androidx.compose.foundation.shape.RoundedCornerShape(50)).padding(horizontal = 8.dp, vertical = 4.dp),
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
        ) {
            androidx.compose.material3.Icon(icon, contentDescription = null, tint = tint, modifier = Modifier.padding(end = 4.dp))
            Text(text, color = tint, style = MaterialTheme.typography.labelMedium)
        }
    }

    /** [IconText] on a composer held by hand (a restart of the call). */
    @JvmStatic
    @JvmName("IconTextRestart")
    fun IconText(icon: androidx.compose.ui.graphics.vector.ImageVector, text: String, background: androidx.compose.ui.graphics.Color, tint: androidx.compose.ui.graphics.Color, composer: androidx.compose.runtime.Composer, changed: Int) {
        composer.runComposable { IconText(icon, text, background, tint) }
    }

    /**
     * A document action as a card: its icon, title and subtitle (colours as packed values); a tap
     * runs [onClick]. Bit 6 of [defaults]: no modifier given. Runs on a composer held by hand.
     */
    @JvmStatic
    fun DocumentActionCard(icon: v0.e_2, title: String, subtitle: String, titleColor: Long, subtitleColor: Long, onClick: () -> Unit, modifier: m0.m_2?, composer: b0.i_2, changed: Int, defaults: Int) {
        val cardModifier = if (defaults and 64 != 0 || modifier == null) Modifier else modifier as Modifier
        (composer as androidx.compose.runtime.Composer).runComposable {
            androidx.compose.material3.Card(onClick = onClick, modifier = cardModifier.fillMaxWidth()) {
                Row(Modifier.padding(12.dp), verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
                    androidx.compose.material3.Icon(icon as androidx.compose.ui.graphics.vector.ImageVector, contentDescription = null, modifier = Modifier.padding(end = 12.dp))
                    Column {
                        Text(title, color = androidx.compose.ui.graphics.Color(titleColor.toULong()), style = MaterialTheme.typography.titleSmall)
                        Text(subtitle, color = androidx.compose.ui.graphics.Color(subtitleColor.toULong()), style = MaterialTheme.typography.bodySmall)
                    }
                }
            }
        }
    }

    /** A content panel: its [label], tapped as a whole to open it ([onClick]). */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun contentPanel(label: String, onClick: () -> Unit) {
        app.api.screenBody(label, onClick)
    }

    /** A loading spinner [size] dp wide, for callers that hold the composer: the planner's progress ring. */
    @JvmStatic
    fun LoadingIndicator(size: Float, flags: Int, composer: androidx.compose.runtime.Composer, type: Boolean) =
        com.selvidor.app.feature.planner.PlannerComposables.ProgressRing(size, flags, composer, type)
    /** A row showing [title]; tapping it as a whole runs [onAction]. The other callbacks are handed on unused. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun actionRow(weight: Float, title: String, leadingIcon: () -> Unit, trailingIcon: () -> Unit, onAction: () -> Unit, content: () -> Unit) {
        Row(androidx.compose.ui.Modifier.fillMaxWidth().clickable(onClick = onAction)) { Text(title) }
    }

    /**
     * A message section, for callers that hold the composer: one row per item of [items] (its text,
     * or its toString()), tapping a row runs [onClick] with it, a long press [onLongClick]; the rows
     * of [sections] while [expanded]; then the typing indicator for [inputState]. The restart lambda
     * replays it.
     */
    @JvmStatic
    fun MessageSection(
        items: List<Any?>, modifier: androidx.compose.ui.Modifier, sections: List<Any?>, expanded: Boolean,
        onClick: (Any?) -> Unit, onLongClick: (Any?) -> Unit, inputState: com.selvidor.app.feature.chat.TurnStage,
        composer: androidx.compose.runtime.Composer, changed: Int, changedBits: Int,
    ) {
        val c = composer.startRestartGroup(0x1b7e2a02)
        c.runComposable {
            Column(modifier) {
                for (item in items) {
                    Text(
                        item as? String ?: item.toString(),
                        androidx.compose.ui.Modifier.fillMaxWidth()
                            .combinedClickable(onLongClick = { onLongClick(item) }, onClick = { onClick(item) }),
                    )
                }
                if (expanded) for (section in sections) Text(section as? String ?: section.toString())
                components.TypingIndicator(inputState)
            }
        }
        (c.endRestartGroup() as b0.a2_2?)?.d = com.selvidor.app.feature.chat.ChatMessageList(
            items, modifier, sections, expanded, onClick, onLongClick, inputState, changed, changedBits, 0,
        )
    }
    /** The context carrying the language the user picked (LocaleManager's), or null before init. */
    val localizedContext: Context? get() = app.locale.LocaleManager.localizedContext

    /** The application context LocaleManager was initialised with, or null before init. */
    val appContext: Context? get() = app.locale.LocaleManager.appContext

    /**
     * The review section for a subscription, on a composer held by hand: [weekLabel] and [value]
     * as text, the tier's name and its days left. Bit 3 of [defaults]: no modifier given. Its
     * restart lambda (HomeRouteLambda, variant 0) replays the call.
     */
    @JvmStatic
    fun ReviewSection(weekLabel: Int, value: Int, info: app.planner.model.SubscriptionInfo, modifier: Modifier?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) {
        val c = composer.startRestartGroup(0x5e71a0c3)
        val m = if (defaults and 8 != 0 || modifier == null) Modifier else modifier
        c.runComposable {
            Column(m) {
                Text(weekLabel.toString())
                Text(value.toString())
                Text(info.tierName)
                Text(info.expiryText())
            }
        }
        (c.endRestartGroup() as b0.a2_2?)?.d = com.selvidor.app.feature.home.HomeRouteLambda(weekLabel, value, info, m, changed, defaults, 0)
    }
}
