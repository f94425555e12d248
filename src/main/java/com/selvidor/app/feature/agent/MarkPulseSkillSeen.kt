package com.selvidor.app.feature.agent

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Stores when the pulse skill was seen, then hides the flash after eight seconds.
 */
internal suspend fun markPulseSkillSeen(context: Context, iso: String, showFlash: MutableState<Boolean>) {
    // apply() writes in the background and does not wait for the write to finish.
    context.getSharedPreferences("selvidor_agent_prefs", Context.MODE_PRIVATE)
        .edit()
        .putString("pulse_skill_seen_at", iso)
        .apply()
    // If the coroutine is cancelled during this wait, the flash is never turned off.
    delay(8_000)
    showFlash.value = false
}
