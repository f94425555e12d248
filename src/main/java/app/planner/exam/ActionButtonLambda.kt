/*
 * Renders one of two click-handler variants as a two-argument composable lambda, picked by a kind
 * tag that only the public constructors set. Compose calls invoke, which goes straight to render.
 * render either does the work or calls c0() on the composer. The work is to hand onClick, a flag
 * derived from enabled and a wrapped content lambda to t.b1_2.L. Variant 0 always calls L and
 * passes the inverse of enabled. Variant 1 calls L only when enabled is true.
 */
package app.planner.exam

import app.challenge.StudyCardContent
import kotlin.jvm.internal.Lambda
import app.theme.ExtendedColors
import update.UpdateDialogLambda

class ActionButtonLambda private constructor(
    private val kind: Int,
    private val enabled: Boolean,
    private val onClick: v6.a_2<*>,
    private val flags: Int,
    private val content: ExtendedColors,
) : Lambda<Unit>(2), Function2<b0.i_2, Int, Unit> {
    // Variant 0: parameters come as (onClick, enabled).
    constructor(onClick: v6.a_2<*>, enabled: Boolean, flags: Int, content: ExtendedColors) :
        this(0, enabled, onClick, flags, content)
    // Variant 1: parameters come as (enabled, onClick).
    constructor(enabled: Boolean, onClick: v6.a_2<*>, flags: Int, content: ExtendedColors) :
        this(1, enabled, onClick, flags, content)

    fun render(composer: b0.i_2, changed: Int) {
        val flg = flags
        val cnt = content
        // The primary constructor is private and the two public ones pass 0 or 1, so no other kind
        // value reaches this when.
        when (kind) {
            0 -> {
                val c = composer
                // With changed = 4, 4 and 0xb is 0, so the work runs whatever H() returns; with
                // changed = 2 or 6 the result is 2, and the work is skipped only if H() is true.
                if (((changed and 0xb) != 2 || !(c as b0.z_2).H())) {
                    val onClk = onClick
                    val isEnabled = enabled
                    val btnFlags = flg
                    // The last-but-one argument packs bits 13 to 15 of flags: with flags = 0x6000,
                    // 0x6000 shr 12 is 6, and 6 and 14 is 6, giving 0x30000006.
                    t.b1_2.L(
                        onClk,
                        null,
                        !isEnabled,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        e7.x.X(c, -1432606132, StudyCardContent(23, cnt)),
                        c,
                        (btnFlags shr 12) and 14 or 0x30000000,
                        506,
                    )
                } else {
                    (c as b0.z_2).c0()
                }
            }
            1 -> {
                val c = composer
                if (((changed and 0xb) != 2 || !(c as b0.z_2).H())) {
                    val isEnabled = enabled
                    // A disabled variant 1 makes no call to L, and an enabled one always passes
                    // false as the third argument; the shift is 9, so flags = 0xC00 yields 6.
                    if (isEnabled) {
                        val onClk = onClick
                        val btnFlags = flg
                        t.b1_2.L(
                            onClk,
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            e7.x.X(c, -1492419261, UpdateDialogLambda(0, cnt)),
                            c,
                            (btnFlags shr 9) and 14 or 0x30000000,
                            510,
                        )
                    }
                } else {
                    (c as b0.z_2).c0()
                }
            }
        }
    }

    /**
     * Function2 callers and direct render calls share the same dispatch.
     */
    override fun invoke(composer: b0.i_2, changed: Int) { render(composer, changed) }
}
