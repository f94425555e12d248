/*
 * Stores the icon, text, colors and changed flags of one ContentScreens.IconText call so it can be
 * replayed with a new Composer.
 */
package com.selvidor.app.feature.home

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import kotlin.jvm.internal.Lambda
import screens.ContentScreens

/** Calls [ContentScreens.IconText] again on recomposition. */
class IconTextLambda(
    val icon: ImageVector,
    val text: String,
    val start: Color,
    val tint: Color,
    val changed: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * The lowest bit of changed is set before updateChangedFlags, and the Int argument is ignored.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        ContentScreens.IconText(icon, text, start, tint, composer, updateChangedFlags(changed or 1))
    }
}
