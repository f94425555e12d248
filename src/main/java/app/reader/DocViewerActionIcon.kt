/*
 * Draws the viewer's action icon, tinted with the palette's icon color: a back arrow when mode is
 * 0 and a check mark for every other mode. Each icon takes its content description from a string
 * resource, so screen readers get a label that follows the app's resources.
 */
package app.reader

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.selvidor.app.R
import app.annotation.icon

class DocViewerActionIcon(
    private val mode: Int,
    private val theme: ReaderPalette
) {
    @Composable
    fun drawIcon() {
        when (mode) {
            0 -> {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = stringResource(R.string.doc_viewer_back),
                    tint = theme.icon
                )
            }
            else -> {
                // Any nonzero mode, negative values included, falls through to the save icon and
                // its label.
                Icon(
                    imageVector = Icons.Filled.Check,
                    contentDescription = stringResource(R.string.doc_viewer_save),
                    tint = theme.icon
                )
            }
        }
    }
}
