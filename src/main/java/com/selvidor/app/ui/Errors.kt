@file:JvmName("Errors")

package com.selvidor.app.ui

import com.selvidor.app.feature.planner.toErrorMessage

/** The user-facing text of a failed call. */
fun errorMessage(error: Throwable): String = error.toErrorMessage()

/** The same text; the two trailing arguments are context the callers may pass (unused). */
fun errorText(error: Throwable, context: Any?, fallback: Any?): String = error.toErrorMessage()
