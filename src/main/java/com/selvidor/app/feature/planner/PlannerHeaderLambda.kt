/*
 * Keeps the arguments of one IconCountButton call, so the Compose runtime can run it again as a
 * (Composer, Int) -> Unit restart block.
 */
package com.selvidor.app.feature.planner

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.vector.ImageVector
import kotlin.jvm.internal.Lambda
import widgets.IconCountButton

/**
 * Redraws [IconCountButton] with the arguments it was first drawn with.
 */
class IconCountButtonRestart(
    val icon: ImageVector,
    val count: Int,
    val tint: Long,
    val background: Long,
    val onClick: () -> Unit,
    val changed: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, force: Int) {
        // OR-ing 1 into changed sets its lowest bit, so the button runs its body again even when
        // its arguments are unchanged.
        IconCountButton(icon, count, tint, background, onClick, composer, updateChangedFlags(changed or 1))
    }
}
