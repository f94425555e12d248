package com.selvidor.app.feature.planner

import androidx.compose.ui.platform.ClipboardManager

/**
 * A click action of the merged holder R8 named PlannerActionLambda2; [kind] picks it. Kind 24 (the
 * chat's code blocks): copies [second], the code as written, to the clipboard [first].
 */
class PlannerActionLambda2(val kind: Int, val first: Any?, val second: Any?) : () -> Unit {
    override fun invoke() {
        (first as ClipboardManager).setText(second as l1.e_2)
    }
}
