package com.selvidor.app.feature.planner

import app.locale.LocaleManager
import com.selvidor.app.R

/** What a failed planner, quiz or review call says to the user: its own message, else the generic one. */
fun Throwable.toErrorMessage(): String = message?.takeIf { it.isNotBlank() } ?: LocaleManager.getString(R.string.planner_err_generic)

/** The same text, under the name the plan exam screen uses. */
fun Throwable.toUserMessage(): String = toErrorMessage()

/** Shares a quiz score as an image (see [PlannerComponents.shareQuizImage]). */
suspend fun shareQuizImage(context: android.content.Context, correct: Int, total: Int, levelLabel: String) =
    PlannerComponents.shareQuizImage(context, correct, total, levelLabel)
