package app.library.ui

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.planner.model.LibraryDocument
import app.planner.model.WorkspaceItem
import app.planner.ui.PlannerViewModel
import app.planner.ui.WorkspaceSection
import app.preflight.CapType
import com.selvidor.app.R
import com.selvidor.app.feature.home.SurfaceCardMessage
import kotlinx.coroutines.launch

/**
 * The library: the upload button and the running upload, the documents with their processing
 * state (a sign-in card when signed out), then the workspace of folders and items.
 * [onOpenDocument] opens a document's page by id, [onOpenItem] a workspace item; the preflight's
 * upgrade opens the account's plans ([plans], shown where [onOpenPlans] leads).
 */
@Composable
fun LibraryScreen(
    uploadViewModel: UploadViewModel,
    plannerViewModel: PlannerViewModel,
    onOpenDocument: (String) -> Unit,
    onOpenItem: (WorkspaceItem) -> Unit,
    plans: app.planner.ui2.PlannerViewModel,
    onOpenPlans: () -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val state by uploadViewModel.state.collectAsState()
    val progress by uploadViewModel.manager.uiStateFlow.collectAsState()
    val limits = remember { mutableStateOf(uploadViewModel.repository.limits) }
    val tiers = remember { mutableStateOf<List<*>>(emptyList<Any>()) }
    val blocked = remember { mutableStateOf<StateToggle?>(null) }
    val controller = remember(uploadViewModel) { DocumentUploadController(uploadViewModel) }
    val picker = rememberLauncherForActivityResult(remember { ActivityResultContracts.OpenDocument() }) { uri: Uri? ->
        if (uri != null) scope.launch {
            // The usage as it is now (each upload changes it) and the tiers on offer, for the checks.
            uploadViewModel.repository.refreshLimits()
            limits.value = uploadViewModel.repository.limits
            if (plans.tiers.value == null) app.planner.ui2.LoadTiersJob(plans)
            tiers.value = plans.checkoutPlansFlow.value.orEmpty()
            loadPickedDocument(context, controller, uri, limits, tiers, blocked)
        }
    }
    // A new or split document is a new workspace item too: the workspace follows the document list.
    androidx.compose.runtime.LaunchedEffect(state) { if (state is Content) plannerViewModel.load(false) }
    LazyColumn(Modifier.fillMaxSize()) {
        item {
            Column(Modifier.padding(16.dp)) {
                Text(stringResource(R.string.home_library_title), style = MaterialTheme.typography.titleLarge)
                Text(stringResource(R.string.docs_upload_subtitle), style = MaterialTheme.typography.bodySmall)
                Button(onClick = { picker.launch(DocumentTypes.supportedTypes) }, enabled = !progress.running && state !is Empty) {
                    with(ButtonLabel(stringResource(if (progress.running) R.string.docs_upload_button_uploading else R.string.docs_upload_button_idle), 0, 0)) { content(0) }
                }
                if (progress.running) {
                    Text(progress.fileName ?: "")
                    LinearProgressIndicator(progress = { if (progress.totalBytes > 0) progress.sentBytes.toFloat() / progress.totalBytes else 0f }, modifier = Modifier.fillMaxWidth())
                    if (progress.keepOpen) Text(stringResource(R.string.docs_upload_keep_open_hint), style = MaterialTheme.typography.labelSmall)
                }
                progress.statusText?.let { Text(it) }
                blocked.value?.let { candidate ->
                    // Each action closes the sheet first. Splitting a file over the page cap uploads it;
                    // the server keeps it blocked and the list offers the split.
                    @Suppress("UNCHECKED_CAST")
                    val sheet = blocked as androidx.compose.runtime.MutableState<Any?>
                    val dismiss = StateUpdateAction(EmptyAction, sheet, 0)
                    androidx.compose.material3.ModalBottomSheet(onDismissRequest = dismiss) {
                        app.preflight.PreflightSheet(candidate.preflight, candidate.title, 0, candidate.document != null,
                            StateUpdateAction({ candidate.document?.let(controller::upload) }, sheet, 0),
                            StateUpdateAction({ app.planner.ui2.PlannerActionRef(1, plans)(); onOpenPlans() }, sheet, 0), dismiss)()
                    }
                }
            }
        }
        item { DocumentsSection(uploadViewModel, state, onOpenDocument) { if (!progress.running) picker.launch(DocumentTypes.supportedTypes) } }
        if (state !is Empty) item { WorkspaceSection(plannerViewModel, onOpenItem) }
    }
}

@Composable
private fun DocumentsSection(viewModel: UploadViewModel, state: UploadState, onOpenDocument: (String) -> Unit, onUpload: () -> Unit) {
    Column(Modifier.padding(horizontal = 16.dp)) {
        when (state) {
            is Empty -> {
                val token = remember { mutableStateOf("") }
                SurfaceCardMessage(R.string.docs_auth_required_title, app.theme.LocalExtendedColors.current, R.string.docs_auth_required_message)
                OutlinedTextField(value = token.value, onValueChange = { token.value = it }, label = { Text(stringResource(R.string.docs_auth_token_label)) })
                Button(onClick = { WorkspaceCallback(6, viewModel)(token.value) }) { Text(stringResource(R.string.docs_auth_submit_button)) }
            }
            is Loading -> CircularProgressIndicator()
            is Idle -> with(EmptyPlanCard(app.theme.LocalExtendedColors.current, onUpload, 0)) { content(0) }
            is Error -> Row(verticalAlignment = Alignment.CenterVertically) {
                Text(state.message, Modifier.weight(1f))
                TextButton(onClick = { viewModel.refresh() }) { Text(stringResource(R.string.docs_error_action_retry)) }
            }
            is Content -> {
                // The reader's saved pages, counted by document; the count's chip opens them.
                val context = LocalContext.current
                val saved by remember { com.selvidor.app.data.local.SelviDorDatabase.getDatabase(context).annotationDao().bookmarkCounts() }.collectAsState(emptyList())
                val nav = app.navigation.LocalNavController.current
                @Suppress("UNCHECKED_CAST")
                for (doc in state.documents as List<LibraryDocument>) DocumentRow(viewModel, doc, saved.firstOrNull { it.documentId == doc.id }?.count ?: 0, { nav?.navigate(app.navigation.AnnotationMapper.SAVED_PAGES_ROUTE) }, onOpenDocument)
            }
        }
    }
}

/** A document's card (the first commit's DocumentCardContent), then why it failed; a tap opens its page, a blocked one offers the split. */
@Composable
private fun DocumentRow(viewModel: UploadViewModel, doc: LibraryDocument, savedPages: Int, onSavedPagesClick: () -> Unit, onOpenDocument: (String) -> Unit) {
    val colors = app.theme.LocalExtendedColors.current
    Box(Modifier.fillMaxWidth().padding(vertical = 4.dp).clickable(onClick = ItemSelectAction(onOpenDocument, doc, 0))) {
        DocumentCardContent(
            doc, doc.blocked, colors,
            if (doc.blocked) colors.danger.copy(alpha = 0.12f) else colors.accentSoft, if (doc.blocked) colors.danger else colors.accent,
            doc.state == 3, savedPages > 0, savedPages,
            // No document or setting of the app says which have features: none is shown, as before.
            false,
            onSavedPagesClick, { WorkspaceCallback(5, viewModel)(it.id) },
        ) {
            doc.failReason?.let { Text(it, style = MaterialTheme.typography.labelSmall) }
            if (doc.blocked) TextButton(onClick = { WorkspaceCallback(5, viewModel)(doc.id) }) { Text(stringResource(R.string.docs_split_action)) }
        }
    }
}

/**
 * The library tab, with its view models built over the repositories the app provides: the
 * documents (LocalSyncSnapshot, through [DocumentSnapshotSource]) and the workspace
 * (LocalClassRegistry).
 */
@Composable
fun LibraryRoute(onOpenDocument: (String) -> Unit, onOpenItem: (WorkspaceItem) -> Unit, onOpenPlans: () -> Unit) {
    val context = LocalContext.current.applicationContext
    val documents = app.ui.progress.LocalConfig.LocalSyncSnapshot.current as app.api.DocumentSyncRepository
    val workspace = app.ui.progress.LocalConfig.LocalClassRegistry.current as app.api.StudyApi
    val uploads: UploadViewModel = androidx.lifecycle.viewmodel.compose.viewModel(
        key = "library",
        factory = androidx.lifecycle.viewmodel.viewModelFactory { addInitializer(UploadViewModel::class) { UploadViewModel(DocumentSnapshotSource(documents), context) } },
    )
    val folders: PlannerViewModel = androidx.lifecycle.viewmodel.compose.viewModel(
        key = "workspace",
        factory = androidx.lifecycle.viewmodel.viewModelFactory { addInitializer(PlannerViewModel::class) { PlannerViewModel(app.planner.data.PlannerRepository(workspace)) } },
    )
    // The account's plans: the profile's view model (the same one, in the same owner).
    val account = app.di.LocalAuthRepository.current
    val content = app.di.LocalDocumentRepository.current
    val billing = app.di.LocalBillingRepository.current
    val plans: app.planner.ui2.PlannerViewModel = androidx.lifecycle.viewmodel.compose.viewModel(
        factory = androidx.lifecycle.viewmodel.viewModelFactory { addInitializer(app.planner.ui2.PlannerViewModel::class) { app.planner.ui2.PlannerViewModel(account, content, billing) } },
    )
    LibraryScreen(uploads, folders, onOpenDocument, onOpenItem, plans, onOpenPlans)
}
