package com.selvidor.app.feature.planner

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Small modifier helpers of the planner's lists. */
object PlannerUtils {
    /** [modifier] padded by [horizontal] dp on the sides; bit 1 of [mask]: no padding given (0). */
    @JvmStatic
    fun paddedModifier(modifier: Modifier, horizontal: Int, mask: Int): Modifier =
        modifier.padding(horizontal = if (mask and 2 != 0) 0.dp else horizontal.dp)
}
