package com.selvidor.app.feature.planner

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.spring

/** The spring the planner's list scrolls use. */
fun springSpec(): AnimationSpec<Float> = spring()
