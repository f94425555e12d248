/*
 * PlanEvent with two shared instances, first and second, which differ only by identity since
 * equals is not overridden.
 */
package com.selvidor.app.feature.planner;

public final class PlannerToggle implements PlanEvent {
    public static final PlannerToggle first = new PlannerToggle();
    public static final PlannerToggle second = new PlannerToggle();
}
