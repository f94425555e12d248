package app.callbacks

import app.startup.ClearPreferencesCoroutine
import com.selvidor.app.MainActivity
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collectors sharing one class; [kind] selects the body. Kind 2 (MainActivity): on sign-out,
 * wipe the app's local data. Kind 3: see the upload view model's constructor.
 */
class StateCollector(val kind: Int, val owner: Any?) : FlowCollector<Any?> {
    /** Kind 3 (the library's upload view model): when an upload ends, the document list is loaded again. */
    constructor(viewModel: app.library.ui.UploadViewModel) : this(3, viewModel)

    /** Kind 3: whether the upload ran at the last state seen. */
    private var wasRunning = false

    override suspend fun emit(value: Any?) {
        when (kind) {
            2 -> coroutineScope { ClearPreferencesCoroutine(owner as MainActivity) }
            3 -> {
                val running = (value as app.ui.progress.ProgressState).running
                if (wasRunning && !running) (owner as app.library.ui.UploadViewModel).refresh()
                wasRunning = running
            }
            // Kind 4 (the reader's annotation view model): each read of the document's rows is shown.
            4 -> @Suppress("UNCHECKED_CAST") (owner as app.annotation.AnnotationViewModel).showRows(value as List<app.annotations.sync.AnnotationEntity>)
            else -> throw IllegalArgumentException("StateCollector kind $kind")
        }
    }
}
