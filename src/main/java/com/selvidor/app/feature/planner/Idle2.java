/*
 * Field-less PlannerState singleton, exposed as PlannerState.Idle and shared through INSTANCE.
 */
package com.selvidor.app.feature.planner;

public final class Idle2 implements PlannerState {

    public static final Idle2 INSTANCE = new Idle2();
}
