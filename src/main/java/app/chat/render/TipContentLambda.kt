/*
 * Holds the arguments for one of two tip renderings: a ToneMessage with a LogLevel, or a
 * MarkdownRenderer numbered item with an l1.e_2 icon. Each constructor fixes kind and stores the
 * matching object in content. render casts content back by kind, so the stored type and the cast
 * always agree.
 */
package app.chat.render

import app.runtime.RecompositionHandler
import app.ui.progress.LogLevel
import com.selvidor.app.feature.planner.PlannerComposables

class TipContentLambda : Function2<b0.i_2, Int, Unit> {
    val kind: Int
    val text: String
    val count: Int
    // the tone for kind 0, the icon for kind 1
    val content: Any
    val delayMillis: Long
    val flags: Int
    val padding: Int

    /**
     * Sets kind 0. Its arguments run text, count, tone, delayMillis, while the kind 1 constructor
     * takes delayMillis before count.
     */
    constructor(text: String, count: Int, tone: LogLevel, delayMillis: Long, flags: Int, padding: Int) {
        kind = 0
        this.text = text
        this.count = count
        content = tone
        this.delayMillis = delayMillis
        this.flags = flags
        this.padding = padding
    }

    /**
     * Sets kind 1, taking the icon in the place where the other constructor takes count.
     */
    constructor(text: String, icon: l1.e_2, delayMillis: Long, count: Int, flags: Int, padding: Int) {
        kind = 1
        this.text = text
        content = icon
        this.delayMillis = delayMillis
        this.count = count
        this.flags = flags
        this.padding = padding
    }

    fun render(composer: b0.i_2, changed: Int) {
        // The constructors only set kind to 0 or 1, so the else branch covers kind 1, and its cast
        // to l1.e_2 matches what was stored.
        when (kind) {
            0 -> PlannerComposables.ToneMessage(
                text,
                count,
                content as LogLevel,
                delayMillis,
                composer,
                RecompositionHandler.updateChangedFlags(flags or 1),
                padding,
            )
            else -> MarkdownRenderer.renderNumberedItem(
                text,
                content as l1.e_2,
                delayMillis,
                count,
                composer,
                RecompositionHandler.updateChangedFlags(flags or 1),
                padding,
            )
        }
    }

    /**
     * invoke only forwards to render.
     */
    override fun invoke(composer: b0.i_2, changed: Int) {
        render(composer, changed)
    }
}
