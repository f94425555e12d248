package app.common

import androidx.compose.runtime.runComposable

/** Small value helpers the chat's reveal animation calls. */
object ResultUtils {
    /** [value] kept within [min]..[max]. */
    @JvmStatic
    fun coerceIn(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

    /**
     * The chat's revealed text, for callers that hold the composer: [text] in [size] sp (bit 3 of
     * [defaults]: no size given). The reveal jumps to its end, so [delayMillis] and [seed] change
     * nothing shown. The restart lambda replays it.
     */
    @JvmStatic
    fun text(text: String, delayMillis: Long, modifier: m0.m_2, size: Float, seed: Long, composer: b0.i_2, changed: Int, defaults: Int) {
        val c = (composer as androidx.compose.runtime.Composer).startRestartGroup(0x3e7d0c11)
        c.runComposable {
            val m = if (defaults and 4 != 0) androidx.compose.ui.Modifier else modifier as androidx.compose.ui.Modifier
            if (defaults and 8 != 0 || size <= 0f) androidx.compose.material3.Text(text, m)
            else androidx.compose.material3.Text(text, m, fontSize = androidx.compose.ui.unit.TextUnit(size, androidx.compose.ui.unit.TextUnitType.Sp))
        }
        (c.endRestartGroup() as b0.a2_2?)?.d = app.chat.render.TextContentLambda(text, delayMillis, modifier, size, seed, changed, defaults)
    }

    /** A node was to be emitted under an applier that is not the layout-node applier. */
    @JvmStatic
    fun invalidApplier(): Nothing = androidx.compose.runtime.invalidApplier()

    /** Updater.set: [setter] applies [value] to the node when inserting or when the value changed. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun updaterSet(composer: Any, value: Any?, setter: Any) {
        val c = composer as androidx.compose.runtime.Composer
        if (c.inserting || c.rememberedValue() != value) {
            c.updateRememberedValue(value)
            c.apply(value, setter as Any?.(Any?) -> Unit)
        }
    }
}
