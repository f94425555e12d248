/*
 * Shows a StatusIndicator for the flag when kind is 0; any other kind shows a CountBadge built
 * from value and flag.
 */
package com.selvidor.app.feature.agent

import androidx.compose.runtime.Composable
import com.selvidor.app.feature.planner.CountBadge
import shared.StatusIndicator

internal class ComposableValueRenderer(
    private val value: Int,
    private val flag: Boolean,
    private val kind: Int,
) {
    /**
     * Sets value and kind to 0, so an instance built this way always draws StatusIndicator(flag).
     */
    constructor(flag: Boolean) : this(0, flag, 0)

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> StatusIndicator(flag)
            1 -> CountBadge(value, flag)
            else -> CountBadge(value, flag)
        }
    }
}
