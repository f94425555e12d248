/*
 * Guards the document open flow with the loading flag. While an attempt runs, a call does nothing;
 * otherwise it marks loading, clears the old error and launches OpenDocumentCoroutine.
 */
package app.annotation

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Starts opening the document in an external viewer unless an attempt is already running. */
class OpenDocumentAction(
    private val scope: CoroutineScope,
    private val loading: MutableState<Boolean>,
    private val error: MutableState<String?>,
    private val viewModel: AnnotationViewModel,
    private val context: Context,
    private val mime: String,
) : () -> Unit {
    override fun invoke() {
        if (!loading.value) {
            // loading is set before the launch, so a second call that comes before the coroutine
            // starts is already ignored; OpenDocumentCoroutine clears the flag once it has a file
            // or none.
            loading.value = true
            error.value = null
            scope.launch(block = OpenDocumentCoroutine(viewModel, context, mime, loading, error))
        }
    }
}
