package app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.runComposable

/**
 * The app's theme root, as Kotlin callers name it: AppTheme.Theme (the app's colour schemes,
 * extended colours, typography and shapes), light unless the system is dark.
 */
@Composable
fun AppTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    val body = object : functions.Function2 {
        override fun invoke(composer: Any?, changed: Any?): Any? {
            (composer as Composer).runComposable(content)
            return Unit
        }
    }
    AppTheme.Theme(darkTheme, body, currentComposer as app.planner.content.Composer, 0, 0)
}
