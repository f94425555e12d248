package com.selvidor.app.feature.planner

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.runComposable
import androidx.compose.ui.Modifier
import com.selvidor.app.feature.home.HomeRouteLambda

/** The planner's screen pieces that callers reach with a composer held by hand. */
object PlannerScreens {
    /**
     * A summary row: [weekLabel], [value] and [label] as text, in one row. Bit 3 of [defaults]:
     * no modifier given. Its restart lambda (HomeRouteLambda, variant 1) replays the call.
     */
    @JvmStatic
    fun SummaryRow(weekLabel: Int, value: Int, label: String, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
        val c = composer.startRestartGroup(0x5e71a0c4)
        val m = if (defaults and 8 != 0 || modifier == null) Modifier else modifier
        c.runComposable {
            Row(m) {
                Text(weekLabel.toString())
                Text(value.toString())
                Text(label)
            }
        }
        (c.endRestartGroup() as b0.a2_2?)?.d = HomeRouteLambda(weekLabel, value, label, m, changed, defaults, 1)
    }
}
