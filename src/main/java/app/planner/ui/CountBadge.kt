package app.planner.ui

import androidx.compose.runtime.Composable

/** A count in a small pill (not highlighted); nothing for a count of 0 or less. */
@Composable
fun CountBadge(count: Int) = com.selvidor.app.feature.planner.CountBadge(count, false)
