// Stand-in for foundation's Spacer as a Java-facing static under an invented name
// (widgets.SimpleComposables.render(modifier, composer, changed)).
package widgets

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composer
import androidx.compose.runtime.runComposable
import androidx.compose.ui.Modifier

object SimpleComposables {
    /** Spacer(modifier). */
    @JvmStatic
    fun render(modifier: Any?, composer: Any?, changed: Int) {
        (composer as Composer).runComposable { Spacer((modifier as? Modifier) ?: Modifier) }
    }
}
