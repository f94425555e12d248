/*
 * Holds small click callbacks for the home screen: one records the plan intro tip as seen in
 * private preferences and then hides it, one forwards a session option's kind to a selection
 * callback, and one shows a long toast.
 */
package com.selvidor.app.feature.home

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import model.SessionKind
import model.SessionOption

/** Marks the plan intro tip as seen and hides it. */
internal class FirstRunTipAction(
    private val appContext: Context,
    private val showTip: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        appContext.applicationContext
            .getSharedPreferences("selvidor_first_run_tips", Context.MODE_PRIVATE)
            .edit()
            .putBoolean("plan_intro", true)
            .apply()
        showTip.value = false
    }
}

internal class SessionOptionClick(
    private val onSelect: (SessionKind) -> Unit,
    private val option: SessionOption,
) : () -> Unit {
    override fun invoke() {
        onSelect(option.kind)
    }
}

internal class ShowToastAction(
    private val context: Context,
    private val message: String,
) : () -> Unit {
    override fun invoke() {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }
}
