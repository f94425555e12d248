package app.interaction

import app.planner.content.p3_2

import app.interaction.v_2

// Collects the state's value as a flow and moves the animatable along with it.
class InteractionSourceLambda(
    val holder: p3_2<*>,
    val source: j.d_2<*, *>,
) : suspend (e7.w) -> Unit {

    override suspend fun invoke(scope: e7.w) {
        // The scope is passed on so kind 0 can launch its animation coroutines there.
        t.b1_2.f1(v_2(holder, 1))
            .collect(InteractionCollector(0, source, scope))
    }
}
