package app.library.ui

import androidx.compose.runtime.State
import app.library.model.LibraryViewModel
import app.library.model.UploadStatus
import kotlinx.coroutines.delay

// Clears a shown upload status after eight seconds.
internal suspend fun clearStatusLater(viewModel: LibraryViewModel, status: State<UploadStatus?>) {
    // A null status returns at once, with no delay and nothing posted.
    if (status.value != null) {
        delay(8000L)
        viewModel.uploadStatus.post(null)
    }
}
