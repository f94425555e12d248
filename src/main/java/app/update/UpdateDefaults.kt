/*
 * Gathers fixed defaults for the update UI: a hook that closes the update dialog unless the
 * pending update is mandatory, plus providers that hand out a window size, fresh Compose state
 * holders and a five-slot navigation list.
 */
@file:JvmName("UpdateDefaults")

package app.update

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.chat.render.RenderMode
import app.chat.render.WindowSize
import app.challenge.EmptyContent
import app.navigation.FifthNavIcon
import app.navigation.FirstNavIcon
import app.navigation.FourthNavIcon
import app.navigation.NavIcon
import app.navigation.SecondNavIcon

/** Hides the update dialog unless the pending update is mandatory. */
internal val updateStateProvider: () -> Unit = {
    val info = updateInfoOf(UpdateController.updateState.value)
    if (info == null || !info.mandatory) {
        // A null info or a non-mandatory update closes the dialog; for a mandatory one installing
        // is left unchanged, so the dialog stays shown.
        UpdateController.installing.value = false
    }
}

internal val sizeProvider: () -> WindowSize = { WindowSize(392f, 800f) }

/**
 * Each call makes a new state holder, so two callers never share one flag.
 */
internal val falseProvider: () -> MutableState<Boolean> = { mutableStateOf(false) }

internal val blankTextProvider: () -> MutableState<String> = { mutableStateOf("") }

internal val wholeEnumProvider: () -> MutableState<RenderMode> = { mutableStateOf(RenderMode.WHOLE) }

internal val titleProvider: () -> MutableState<String> = { mutableStateOf("") }

internal val subtitleProvider: () -> MutableState<String> = { mutableStateOf("") }

/** Five navigation slots; the middle one has no icon. */
internal val mediaListProvider: () -> List<NavIcon?> = {
    listOf(FirstNavIcon, SecondNavIcon, null, FourthNavIcon, FifthNavIcon)
}

@JvmField
internal val emptyProvider: () -> EmptyContent = { EmptyContent }

internal val nullProvider: () -> Any? = { null }
