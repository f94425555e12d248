package f

import androidx.compose.runtime.Composer
import androidx.compose.runtime.runComposable

/** The app's screens as R8 left their Java-facing statics (composer and flags passed by hand). */
object ContentScreens {
    /**
     * The main screen's shell (destination 4, [app.content.ContentScreens.contentActions]) with its
     * eight actions in the destination's order; [changed] and [defaults] are the restart's flags.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun AppTabShell(
        onChat: () -> Any?,
        onChatWithDoc: () -> Any?,
        onChatWithDocs: (Any?) -> Any?,
        onQuiz: () -> Any?,
        onSummary: () -> Any?,
        onDiagram: () -> Any?,
        onSummarizeDocs: (Any?) -> Any?,
        onOpenReader: () -> Any?,
        composer: b0.i_2,
        changed: Int,
        defaults: Int,
    ) {
        (composer as Composer).runComposable {
            app.content.ContentScreens.contentActions(onChat, onChatWithDoc, { onChatWithDocs(it) }, onQuiz, onSummary, onDiagram, { onSummarizeDocs(it) }, onOpenReader)
        }
    }
}
