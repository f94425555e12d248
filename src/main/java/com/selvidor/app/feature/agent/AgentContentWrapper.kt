/*
 * Adapts one of three screen composables to a function of a composer and an Int. Kind 0 draws
 * ContentScreens.ContentScreen, kind 1 AnnotationMapper.AnnotationScreen, and any other kind
 * PlannerComponents.PlannerContent. Each one gets the same content and action.
 */
package com.selvidor.app.feature.agent

import com.selvidor.app.feature.planner.PlannerComponents
import f.ContentScreens
import app.navigation.AnnotationMapper
import kotlin.jvm.internal.Lambda

class AgentContentWrapper : Lambda<Unit>, Function2<b0.i_2, Int, Unit> {
    var kind: Int
    var action: (Any?) -> Unit
    var content: () -> Unit
    var changedFlags: Int

    /**
     * This constructor fixes kind at 2, so it always renders PlannerContent; the second
     * constructor lets the caller choose the kind.
     */
    constructor(changedFlags: Int, content: () -> Unit, action: (Any?) -> Unit) : super(2) {
        kind = 2
        this.content = content
        this.action = action
        this.changedFlags = changedFlags
    }

    constructor(content: () -> Unit, action: (Any?) -> Unit, changedFlags: Int, kind: Int) : super(2) {
        this.kind = kind
        this.action = action
        this.content = content
        this.changedFlags = changedFlags
    }

    private fun renderWrapped(
        composer: b0.i_2,
        flags: Int,
    ) {
        // Before any screen receives changedFlags, the value is ORed with 1 and passed through
        // t.b1_2.i1.
        val changed = t.b1_2.i1(changedFlags or 1)
        when (kind) {
            0 -> ContentScreens.ContentScreen(changed, composer, content, action)
            1 -> AnnotationMapper.AnnotationScreen(changed, composer, content, action)
            else -> PlannerComponents.PlannerContent(changed, composer, content, action)
        }
    }

    override fun invoke(p1: b0.i_2, p2: Int) {
        renderWrapped(p1, p2)
    }
}
