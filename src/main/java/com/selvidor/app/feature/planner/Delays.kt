@file:JvmName("Delays")

package com.selvidor.app.feature.planner

/** Suspends for [millis] ms (cancellable), as the repositories' retry pauses call it. */
suspend fun delay(millis: Long) = kotlinx.coroutines.delay(millis)
