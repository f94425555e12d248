package screens

/** The shared screens holder, under the package the home and planner pieces import it from. */
typealias ContentScreens = app.content.ContentScreens

/** The planner entry for [scope] (title, subtitle, pages, hint); tapping it runs [onAction]. */
@androidx.compose.runtime.Composable
fun ShowPlannerContent(title: String, scope: app.planner.model.PageScope, onAction: () -> Unit, subtitle: String, hint: String) =
    com.selvidor.app.feature.planner.PlannerMenu(title, scope, subtitle, hint, onAction)
