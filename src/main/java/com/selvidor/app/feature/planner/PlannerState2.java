/*
 * Member-free marker type for planner screen states, implemented by PlannerIdleState,
 * PlannerDayContent and PlannerFailure.
 */
package com.selvidor.app.feature.planner;

public interface PlannerState2 {
}
