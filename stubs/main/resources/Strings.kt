// Stand-in for Compose UI's stringResource under invented holders (package resources):
// StringResources (stringResource, formatStringResource, closeIcon) and Strings (load,
// stringResource).
package resources

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.CoreIcons
import androidx.compose.ui.res.ResourceStrings

object StringResources {
    @JvmStatic fun stringResource(id: Int, composer: Composer): String = ResourceStrings.string(id, composer)
    @JvmStatic fun formatStringResource(id: Int, formatArgs: Array<out Any?>, composer: Composer): String =
        ResourceStrings.string(id, formatArgs, composer)
    @JvmStatic fun closeIcon(): ImageVector = CoreIcons.close
}

object Strings {
    @JvmStatic fun load(id: Int, composer: Composer): String = ResourceStrings.string(id, composer)
    @JvmStatic fun stringResource(id: Int, composer: Composer): String = ResourceStrings.string(id, composer)
}
