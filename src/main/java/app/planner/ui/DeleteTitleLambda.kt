/*
 * Shows the delete title string, formatted with the folder's name, as a Text. Mode 0 lets the text
 * wrap freely. Any other mode caps it at two lines and ends any overflow with an ellipsis.
 */
package app.planner.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import com.selvidor.app.R
import app.planner.model.WorkspaceFolder

private class DeleteTitleLambda(
    private val mode: Int,
    private val item: WorkspaceFolder
) {
    @Composable
    operator fun invoke() {
        when (mode) {
            0 -> Text(text = stringResource(R.string.ws_delete_title, item.name))
            else -> Text(
                text = stringResource(R.string.ws_delete_title, item.name),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
        }
    
    }

}
