// Stand-in for Compose UI's stringResource under an invented holder (layout.StringResources):
// string(id) in composable code, and closeIcon() (the Close icon).
package layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.CoreIcons
import androidx.compose.ui.res.stringResource

object StringResources {
    @Composable
    fun string(id: Int): String = stringResource(id)

    @JvmStatic fun closeIcon(): ImageVector = CoreIcons.close
}
