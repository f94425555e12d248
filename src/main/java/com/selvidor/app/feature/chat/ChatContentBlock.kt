/*
 * Holds one piece of content and two Compose change masks. When the runtime invokes it, it draws
 * that content with one of five composables chosen by kind, casting content to the type that
 * composable expects. The Int the runtime passes in is ignored, and only the stored masks are
 * used.
 */
package com.selvidor.app.feature.chat

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.selvidor.app.feature.planner.PlannerComposables
import kotlin.jvm.internal.Lambda
import app.planner.content.ComposeState
import app.planner.model.PlanExamQuestion
import app.planner.ui2.PlanComposablesKt
import app.planner.ui2.ProfileScreenKt
import screens.ContentScreens
import app.theme.ExtendedColors

class ChatContentBlock private constructor(
    @JvmField val kind: Int,
    @JvmField val flags: Int,
    @JvmField val changed: Int,
    @JvmField val content: Any?
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Both public constructors reorder the same four values for the private one. They differ only
     * in whether flags or content comes first, so the caller's argument order decides which value
     * lands in which field.
     */
    constructor(flags: Int, content: Any?, changed: Int, kind: Int) : this(kind, flags, changed, content)

    constructor(content: Any?, flags: Int, changed: Int, kind: Int) : this(kind, flags, changed, content)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Composer, p2: Int) {
        val composer = p1
        when (kind) {
            // Kind 0 and the else branch send flags through updateChangedFlags with bit 1 set and
            // pass changed as is. Kinds 1 to 3 do the opposite: they set bit 1 on changed and pass
            // flags as a plain argument.
            0 -> ContentScreens.TurnStageView(
                content as TurnStage,
                composer,
                updateChangedFlags(flags or 1),
                changed
            )

            1 -> merged.i_2.k(
                flags,
                content as PlanExamQuestion,
                composer,
                updateChangedFlags(changed or 1)
            )

            2 -> PlannerComposables.PlannerMenuCard(
                content as ComposeState,
                flags,
                composer,
                updateChangedFlags(changed or 1)
            )

            3 -> PlanComposablesKt.TitledBlock(
                flags,
                content as ExtendedColors,
                composer,
                updateChangedFlags(changed or 1)
            )

            else -> ProfileScreenKt.ProfileBody(
                content as () -> Unit,
                composer,
                updateChangedFlags(flags or 1),
                changed
            )
        }
    }
}
