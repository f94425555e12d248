// Stand-in for an R8 outline under an invented name (spacing.SpacedText): a Spacer of the given
// height, then a string resource read.
package spacing

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.runtime.callComposable
import androidx.compose.runtime.runComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp

object SpacedText {
    @JvmStatic
    fun spacerAndString(modifier: Any?, gap: Float, composer: Any?, changed: Int, id: Int, composer2: Any?): String {
        (composer as Composer).runComposable { Spacer(((modifier as? Modifier) ?: Modifier).height(Dp(gap))) }
        return (composer2 as Composer).callComposable { stringResource(id) }
    }

    @JvmStatic
    fun spacerAndString(modifier: Any?, gap: Dp, composer: Any?, changed: Int, id: Int, composer2: Any?): String =
        spacerAndString(modifier, gap.value, composer, changed, id, composer2)
}
