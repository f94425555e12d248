package com.selvidor.app.feature.planner

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring

/**
 * Shared helpers of the planner feature (the build merged them into one holder). Only the members
 * the built files call are here so far.
 */
object PlannerComponents {
    /** spring(dampingRatio, stiffness, visibilityThreshold); bit 2 of [mask]: no threshold given. */
    @JvmStatic
    fun springSpec(dampingRatio: Float, stiffness: Float, visibilityThreshold: Any?, mask: Int): SpringSpec<Any?> =
        spring(dampingRatio, stiffness, if (mask and 4 != 0) null else visibilityThreshold)

    /** setOf(vararg elements). */
    @JvmStatic
    fun <T> setOf(elements: Array<T>): Set<T> = elements.toSet()
}
