package app.annotation

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.core.content.FileProvider
import com.selvidor.app.R
import java.io.File
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Gets a local file for the document on the IO dispatcher and opens it in an external viewer;
 * clears the loading flag and shows an error when no file or no viewer is available.
 */
class OpenDocumentCoroutine(
    private val viewModel: AnnotationViewModel,
    private val context: Context,
    private val mime: String,
    private val loading: MutableState<Boolean>,
    private val error: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel.assets
        // A null path skips file creation, so the error message is shown.
        val path = state.value.file
        val file: File? = if (path == null) {
            null
        } else {
            // Matched case-insensitively against Word and PowerPoint type names. Anything else
            // takes its suffix from the document name.
            val mimeType = state.value.extension.lowercase(Locale.ROOT)
            val name = state.value.name
            // The cached copy gets an extension so that viewer apps can tell the format from the file name.
            val suffix = if (!mimeType.contains("wordprocessingml") && !mimeType.endsWith("msword")) {
                if (!mimeType.contains("presentationml") && !mimeType.contains("powerpoint")) {
                    // Text after the last dot, kept only if it is not blank and at most 5
                    // characters long. "notes.pdf" gives ".pdf", while "data.backup1" or a name
                    // without a dot gives ".bin".
                    val candidate = name
                        ?.substringAfterLast('.', "")
                        ?.takeIf { !it.isBlank() && it.length <= 5 }
                    candidate?.let { ".$it" } ?: ".bin"
                } else {
                    ".pptx"
                }
            } else {
                ".docx"
            }
            // The name depends only on the document id and suffix, so a given document always maps
            // to the same name.
            withContext(
                Dispatchers.IO,
                ViewerFileTask(viewModel, path, "viewer-${viewModel.documentId}$suffix"),
            )
        }
        // This is cleared before the viewer starts, whether or not a file was obtained.
        loading.value = false
        var opened = false
        if (file != null) {
            // Any failure from FileProvider or startActivity, such as no app being able to view
            // the type, ends in the error message instead of a crash.
            val result = runCatching {
                val uri = FileProvider.c(context, file, context.packageName + ".fileprovider")
                val intent = Intent("android.intent.action.VIEW")
                // The type comes from the constructor's mime, not the value used to choose the
                // suffix.
                intent.setDataAndType(uri, mime)
                intent.addFlags(268435457)
                context.startActivity(intent)
            }
            if (result.isSuccess) {
                opened = true
            }
        }
        if (!opened) {
            error.value = context.getString(R.string.doc_external_error)
        }
    }
}
