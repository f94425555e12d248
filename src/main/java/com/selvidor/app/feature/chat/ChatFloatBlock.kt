/*
 * Draws a sized indicator composable when the runtime invokes it, and which one depends only on
 * the public constructor used. Passing size before enabled sets kind 1 and draws
 * PlannerComposables.ProgressRing. Passing enabled first sets kind 0 and draws
 * ContentScreens.LoadingIndicator.
 */
package com.selvidor.app.feature.chat

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.selvidor.app.feature.planner.PlannerComposables
import kotlin.jvm.internal.Lambda
import screens.ContentScreens

class ChatFloatBlock private constructor(
    @JvmField val kind: Int,
    @JvmField val size: Float,
    @JvmField val enabled: Boolean,
    @JvmField val changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    constructor(size: Float, enabled: Boolean, changed: Int) : this(1, size, enabled, changed)

    constructor(enabled: Boolean, size: Float, changed: Int) : this(0, size, enabled, changed)

    override fun invoke(p1: Composer, p2: Int) {
        when (kind) {
            // Both branches set bit 1 on changed through updateChangedFlags and ignore the Int the
            // runtime supplies.
            0 -> ContentScreens.LoadingIndicator(
                size = size,
                flags = updateChangedFlags(changed or 1),
                composer = p1,
                type = enabled
            )

            else -> PlannerComposables.ProgressRing(
                size = size,
                flags = updateChangedFlags(changed or 1),
                composer = p1,
                type = enabled
            )
        }
    }
}
