package app.planner.ui2

import androidx.compose.runtime.Composable

// The profile's rows under the names the info card's renderer (feature/planner/PlannerContentLambda) uses.

/** A label and its value on one row. */
@Composable
fun InfoRow(label: String, value: String) = LabelValueRow(label, value)

/** The app-language row. */
@Composable
fun LanguageSection() = LanguageRow()

/** The replay-tips row. */
@Composable
fun ReplayTipsCard() = ReplayTipsRow()
