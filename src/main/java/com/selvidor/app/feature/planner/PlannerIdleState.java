/*
 * Stateless PlannerState2 with one shared instance; with no equals override, equality is identity.
 */
package com.selvidor.app.feature.planner;

public final class PlannerIdleState implements PlannerState2 {
    public static final PlannerIdleState instance = new PlannerIdleState();
}
