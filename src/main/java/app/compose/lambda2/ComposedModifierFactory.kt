/*
 * Builds a modifier inside a composition group. It reads the current ClickIndication, remembers or
 * creates an interaction source, and passes both with enabled, label, role and onClick to `a_2.i`.
 */
package app.compose.lambda2

import androidx.compose.foundation.a_2
import functions.Func0
import functions.Func3
import interaction.InteractionHolder
import kotlin.jvm.internal.Lambda
import markers.Sentinels
import modifier.Modifiers
import semantics.RoleKind
import sources.MutableSource
import state.GroupComposer
import state.GroupComposerImpl

class ComposedModifierFactory(
    val enabled: Boolean,
    val label: String?,
    val role: RoleKind?,
    val onClick: Func0
) : Lambda<Any?>(3), Func3 {

    override fun invoke(
        modifier: Any?,
        composer: Any?,
        flags: Any?
    ): Any? {
        val groupComposer = composer as GroupComposer
        val composerImpl = groupComposer as GroupComposerImpl
        composerImpl.startGroup(-756081143)
        val base = Modifiers.EMPTY
        val indication = composerImpl.consume(IndicationLocal.CURRENT) as ClickIndication
        composerImpl.startGroup(-492369756)
        val remembered = composerImpl.rememberedValue()
        // On the first composition the remembered slot returns Sentinels.EMPTY, so a new source is
        // created. On later compositions the remembered value is used instead.
        val source = if (remembered == Sentinels.EMPTY) InteractionHolder.create(composerImpl) else remembered
        composerImpl.endGroup(false)
        val result = a_2.i(
            base,
            source as MutableSource,
            indication,
            enabled,
            label,
            role,
            onClick
        )
        // Closes the group opened at the start. Both group pairs must stay balanced, or
        // composition fails.
        composerImpl.endGroup(false)
        return result
    }
}
