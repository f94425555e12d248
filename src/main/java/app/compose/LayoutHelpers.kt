package app.compose

import androidx.compose.runtime.Composable

/** A screen's header and footer, as the shared content lambdas draw them. */
object LayoutHelpers {
    /** A header: a back arrow ([onBack]) and the [title]. */
    @JvmStatic
    @Composable
    fun header(title: String, onBack: () -> Unit) = com.selvidor.app.feature.planner.PlannerComposables.plannerHeader(title, onBack)

    /** A footer: one text button labelled [label] that runs [onClick]. */
    @JvmStatic
    @Composable
    fun footer(label: String, onClick: () -> Unit) = app.api.screenFooter(label, onClick)
}
