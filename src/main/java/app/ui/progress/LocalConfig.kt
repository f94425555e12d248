package app.ui.progress

import androidx.compose.runtime.compositionLocalOf
import app.home.snapshot.ClassRegistry
import app.home.snapshot.DiagramRepository

/** The repositories the app provides to its screens (WindowSizeClassContent provides them). */
object LocalConfig {
    /** The planner and review data source. */
    val LocalClassRegistry = compositionLocalOf<ClassRegistry?> { null }

    /** The plan, quiz and summary data source. */
    val LocalDiagramRepository = compositionLocalOf<DiagramRepository?> { null }
}
