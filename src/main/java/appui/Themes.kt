package appui

import app.planner.content.Composer
import runtime.ComposeContext

/** The app theme under the name ComposeLambda's restart of it uses. */
object Themes {
    /** AppTheme.Theme(darkTheme, content) with the caller's changed flags and default mask. */
    @JvmStatic
    fun AppTheme(darkTheme: Boolean, content: (Any?, Any?) -> Any?, composer: ComposeContext, changed: Int, defaults: Int) {
        app.theme.AppTheme.Theme(darkTheme, content as functions.Function2, composer as Composer, changed, defaults)
    }
}
