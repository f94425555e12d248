package update

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.ExtendedColors
import com.selvidor.app.R

/** The update dialog's button labels, drawn in [colors]; [kind] 0 is "update now". */
class UpdateDialogLambda(private val kind: Int, private val colors: ExtendedColors) {
    @Composable
    operator fun invoke(scope: RowScope) {
        when (kind) {
            else -> Text(stringResource(R.string.update_now), color = colors.emerald)
        }
    }
}
