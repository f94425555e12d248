/*
 * Saves agent settings choices: each call writes the new value to the shared MutableState first,
 * so the UI updates at once, then stores it in the selvidor_agent_prefs preferences with apply,
 * which writes to disk asynchronously. Mode 0 saves an AccentColor by name under accent; other
 * modes save a Boolean.
 */
package com.selvidor.app.feature.agent

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda
import app.planner.model.AccentColor

class AgentSettingsCallback(
    val context: Context,
    val state: MutableState<Any>,
    val mode: Int
) : Lambda<Any>(1), Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        when (mode) {
            0 -> {
                state.value = p1 as AccentColor
                context.getSharedPreferences("selvidor_agent_prefs", 0).edit().putString("accent", (p1 as AccentColor).name).apply()
            }
            1 -> onToggle(p1 as Boolean)
            else -> onToggle(p1 as Boolean)
        }
        return Unit
    }

    /**
     * Mode 1 writes compact_text; every other mode, including 0 if called directly, writes
     * haptics.
     */
    fun onToggle(enabled: Boolean) {
        when (mode) {
            1 -> {
                state.value = enabled
                context.getSharedPreferences("selvidor_agent_prefs", 0).edit().putBoolean("compact_text", enabled).apply()
            }
            else -> {
                state.value = enabled
                context.getSharedPreferences("selvidor_agent_prefs", 0).edit().putBoolean("haptics", enabled).apply()
            }
        }
    }
}
