package app.planner.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.runComposable
import androidx.compose.runtime.updateChangedFlags

/** The changed-flags step of a restart: the flags a restarted composable is called with. */
object ChangedFlags {
    @JvmStatic
    fun update(flags: Int): Int = updateChangedFlags(flags)
}

/** Compose runtime steps for callers that hold their composer (Java and Kotlin callers name it so). */
object ChangedFlagsKt {
    /** SideEffect(effect): runs after the composition is applied. */
    @JvmStatic
    fun sideEffect(effect: () -> Any?, composer: app.planner.content.Composer) {
        (composer as Composer).runComposable { SideEffect { effect() } }
    }

    /** CompositionLocalProvider(values, content). */
    @JvmStatic
    fun provideLocals(values: Array<runtime.ProvidedValue>, content: Any, composer: app.planner.content.Composer, changed: Int) {
        val c = composer as Composer
        c.startProviders(Array(values.size) { values[it] as ProvidedValue<*> })
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Any?, Any?, Any?>).invoke(c, (changed shr 3) and 14)
        c.endProviders()
    }
    /** An Int state's value. */
    @JvmStatic
    fun readIntState(state: androidx.compose.runtime.MutableState<*>): Int = state.value as Int

    /** mutableStateOf(value). */
    @JvmStatic
    fun <T> mutableStateOf(value: T): app.planner.content.SnapshotMutableState<T> =
        androidx.compose.runtime.mutableStateOf(value) as androidx.compose.runtime.SnapshotMutableState<T>

    /**
     * LaunchedEffect(key) running [effect] (a decompiled suspend lambda: invoked with the effect's
     * scope and continuation under their decompiled spellings).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun observeEffect(key: Any?, effect: Any, composer: Any) {
        (composer as Composer).runComposable {
            androidx.compose.runtime.LaunchedEffect(key) {
                val scope = core.CoroutineScope.of(this)
                kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
                    (effect as Function2<Any?, Any?, Any?>).invoke(scope, o6.Continuation.of(cont))
                }
            }
        }
    }

    /** staticCompositionLocalOf(defaultFactory). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun localOf(defaultFactory: Function0<*>): app.planner.content.PreferenceFlow =
        androidx.compose.runtime.staticCompositionLocalOf(defaultFactory as () -> Any?) as app.planner.content.PreferenceFlow
}
