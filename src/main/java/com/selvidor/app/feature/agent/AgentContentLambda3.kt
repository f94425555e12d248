/*
 * Emits a button whose click handler is kept in the composer and rebuilt only when a captured
 * value changes. Both variants follow the same steps: skip check, handler lookup, then t.b1_2.L.
 * They differ only in the mode passed to AgentContentLambda3Body and the content lambda that is
 * shown.
 */
package com.selvidor.app.feature.agent

/** Button content that remembers its click handler; [variant] picks the handler mode and the label content. */
class AgentContentLambda3(
    val primaryAction: () -> Unit,
    val state: b0.i1_2,
    val secondaryAction: () -> Unit,
    dirty: Int,
    val variant: Int,
) : (b0.i_2, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
            `$composer`: b0.i_2,
            `$changed`: Int,
            ) {
        // The handler is rebuilt when impl.K() returns this exact object, compared by identity.
        val empty = a1.n_2.u
        when (variant) {
            0 -> {
                // When the masked changed bits equal 2 and impl.H() is true, nothing is emitted
                // after impl.c0().
                if ((`$changed` and 0xb) == 2) {
                    val impl = `$composer` as b0.z_2
                    if (impl.H()) {
                        impl.c0()
                        return
                    }
                }
                val impl = `$composer` as b0.z_2
                impl.i0(1618982084)
                // Using or instead of || evaluates all three impl.f calls every time, so none is
                // skipped.
                val invalid = impl.f(primaryAction) or impl.f(state) or impl.f(secondaryAction)
                var onClick = impl.K()
                if (invalid || onClick === empty) {
                    // Mode 0 is passed here and mode 1 in the other branch; a new body object is
                    // stored with impl.v0 only when it is rebuilt.
                    onClick = AgentContentLambda3Body(primaryAction, secondaryAction, state, 0)
                    impl.v0(onClick)
                }
                impl.u(false)
                t.b1_2.L(
                    onClick as () -> Unit, null, false, null, null, null, null, null, null,
                    AgentComposableGroup4.composableLambda13, impl, 805306368, 510
                )
            }
            else -> {
                if ((`$changed` and 0xb) == 2) {
                    val impl = `$composer` as b0.z_2
                    if (impl.H()) {
                        impl.c0()
                        return
                    }
                }
                val impl = `$composer` as b0.z_2
                impl.i0(1618982084)
                val invalid = impl.f(primaryAction) or impl.f(state) or impl.f(secondaryAction)
                var onClick = impl.K()
                if (invalid || onClick === empty) {
                    onClick = AgentContentLambda3Body(primaryAction, secondaryAction, state, 1)
                    impl.v0(onClick)
                }
                impl.u(false)
                // Matches variant 0 except that it shows AlternateButtonContent.content.
                t.b1_2.L(
                    onClick as () -> Unit, null, false, null, null, null, null, null, null,
                    AlternateButtonContent.content, impl, 805306368, 510
                )
            }
        }
    }
}
