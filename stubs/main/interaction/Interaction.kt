// Stand-in for Compose foundation's interaction source under invented names (package interaction):
// InteractionSource = MutableInteractionSource (every source made by MutableInteractionSource() is
// one); InteractionHolder.create(composer) = remember { MutableInteractionSource() }'s factory.
package interaction

import androidx.compose.foundation.interaction.MutableInteractionSource

interface InteractionSource : MutableInteractionSource

object InteractionHolder {
    @JvmStatic fun create(composer: Any?): Any {
        val source = MutableInteractionSource()
        (composer as? androidx.compose.runtime.Composer)?.updateRememberedValue(source)
        return source
    }
}
