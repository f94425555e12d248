// Stand-in for activity-compose's BackHandler restart entry under an invented holder
// (components.ActionRows.ActionRow), as an R8-merged restart lambda calls it: the changed flags,
// the default mask (bit 0: enabled not passed), the composer, onBack and enabled.
package components

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composer
import androidx.compose.runtime.runComposable

object ActionRows {
    @JvmStatic
    fun ActionRow(changed: Int, defaults: Int, composer: Any?, onBack: () -> Unit, enabled: Boolean) {
        val isEnabled = if (defaults and 1 != 0) true else enabled
        (composer as Composer).runComposable { BackHandler(isEnabled, onBack) }
    }
}
