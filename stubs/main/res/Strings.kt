// Stand-in for Compose UI's stringResource under an invented holder (res.Strings): text(id,
// composer) and formatted(id, args, composer).
package res

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.ResourceStrings

object Strings {
    @JvmStatic fun text(id: Int, composer: Composer): String = ResourceStrings.string(id, composer)
    @JvmStatic fun formatted(id: Int, formatArgs: Array<out Any?>, composer: Composer): String = ResourceStrings.string(id, formatArgs, composer)
}
