/*
 * Bundles the restart callbacks of three composables behind one two-argument function type. invoke
 * casts the composer and change mask and forwards them to render, which picks the composable by
 * kind and passes the stored values back to it. The first constructor fixes kind to 1 with its own
 * argument order. The second takes kind explicitly, so kind 0 and every kind above 1 can only be
 * created through it.
 */
package app.compose.lambda

import appui.Themes
import com.selvidor.app.feature.planner.PlannerComponents
import components.ActionRows
import app.planner.compose.ChangedFlags
import runtime.ComposeContext

/**
 * Restart lambdas of several composables merged into one class; [kind] selects the composable.
 */
class ComposeLambda : kotlin.jvm.internal.j_2, (Any?, Any?) -> Any? {
    val kind: Int
    val primaryValue: Int
    val flag: Boolean
    val lambda: Function<*>
    val secondaryValue: Int

    constructor(primaryValue: Int, secondaryValue: Int, lambda: () -> Unit, flag: Boolean) : super(2) {
        this.kind = 1
        this.primaryValue = primaryValue
        this.flag = flag
        this.lambda = lambda
        this.secondaryValue = secondaryValue
    }

    constructor(flag: Boolean, lambda: Function<*>, primaryValue: Int, secondaryValue: Int, kind: Int) : super(2) {
        this.kind = kind
        this.flag = flag
        this.lambda = lambda
        this.primaryValue = primaryValue
        this.secondaryValue = secondaryValue
    }

    /**
     * Kind 0 sets bit 0 on primaryValue and passes it as is. Kind 1 sets bit 0 on secondaryValue
     * and other kinds set it on primaryValue, and both run that value through ChangedFlags.update,
     * so which argument carries the mask differs per kind.
     */
    fun render(composer: ComposeContext, changed: Int) {
        when (kind) {
            0 -> ActionRows.ActionRow(primaryValue or 1, secondaryValue, composer, lambda as () -> Unit, flag)

            1 -> PlannerComponents.PlannerRow(
                primaryValue, ChangedFlags.update(secondaryValue or 1), composer, lambda as () -> Unit, flag
            )

            else -> Themes.AppTheme(
                flag, lambda as (Any?, Any?) -> Any?, composer, ChangedFlags.update(primaryValue or 1), secondaryValue
            )
        }
    }

    override fun invoke(composer: Any?, changed: Any?): Any? {
        when (kind) {
            0 -> {
                render(composer as ComposeContext, (changed as Number).toInt())
                return Unit
            }

            1 -> {
                render(composer as ComposeContext, (changed as Number).toInt())
                return Unit
            }

            else -> {
                render(composer as ComposeContext, (changed as Number).toInt())
                return Unit
            }
        }
    }
}
