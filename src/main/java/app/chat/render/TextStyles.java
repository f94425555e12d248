/*
 * Two composable lambda instances built once at class load from PlannerLambda's primary and
 * secondary contents. Each has its own fixed key and false as the second argument.
 */
package app.chat.render;

import composable.LayoutNodeApplier;

import core.ComposeUtils;

import app.planner.exam.PlannerLambda;

public abstract class TextStyles {

    public static final LayoutNodeApplier primaryStyle;

    public static final LayoutNodeApplier secondaryStyle;

    static {
        primaryStyle = ComposeUtils.composableLambdaInstance(PlannerLambda.primaryStyleContent, false, 1755431307);
        secondaryStyle = ComposeUtils.composableLambdaInstance(PlannerLambda.secondaryStyleContent, false, -2009346821);
    }
}
