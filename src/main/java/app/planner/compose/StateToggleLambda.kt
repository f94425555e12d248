/*
 * A zero-argument lambda bound to one MutableState. Type 0 reads the state as a nullable List.
 * Every other type writes a fixed value into the state, or flips a Boolean, and returns Unit. The
 * secondary constructor accepts the app's own MutableState and casts it to the Compose type.
 */
package app.planner.compose

import androidx.compose.runtime.MutableState
import app.annotation.ArtifactKind
import kotlin.jvm.internal.Lambda

/**
 * Consolidated lambda implementation for various function types.
 */
class StateToggleLambda(
    val state: MutableState<Any?>,
    val type: Int
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = when (type) {
        0 -> state.value as List<*>?
        else -> { setState(); Unit }
    }
    /**
     * Type 1 and any type above 28 flip the current value, which must be a Boolean or the cast
     * throws. Types 2 to 28 set true, false, null, an empty string or an ArtifactKind.
     */
    fun setState() {
        when (type) {
            1 -> state.value = !(state.value as Boolean)
            2 -> state.value = false
            3 -> state.value = ""
            4 -> state.value = null
            5 -> state.value = null
            6 -> state.value = true
            7 -> state.value = false
            8 -> state.value = false
            9 -> state.value = false
            10 -> state.value = false
            11 -> state.value = true
            12 -> state.value = false
            13 -> state.value = false
            14 -> state.value = false
            15 -> state.value = true
            16 -> state.value = false
            17 -> state.value = false
            18 -> state.value = null
            19 -> state.value = null
            20 -> state.value = true
            21 -> state.value = false
            22 -> state.value = null
            23 -> state.value = ArtifactKind.CHAT
            24 -> state.value = ArtifactKind.SUMMARY
            25 -> state.value = ArtifactKind.QUIZ
            26 -> state.value = ArtifactKind.DIAGRAM
            27 -> state.value = null
            28 -> state.value = false
            else -> state.value = !(state.value as Boolean)
        }
    }

    /** The state as the decompiled Java holders type it (the real MutableState extends that spelling). */
    @Suppress("UNCHECKED_CAST")
    constructor(state: app.planner.content.MutableState<Any?>, type: Int) : this(state as MutableState<Any?>, type)
}
