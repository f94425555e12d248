/*
 * Stateless PlannerResult with one shared instance; with no equals override, equality is identity.
 */
package com.selvidor.app.feature.planner;

public final class PlannerEmptyResult implements PlannerResult {
    public static final PlannerEmptyResult instance = new PlannerEmptyResult();
}
