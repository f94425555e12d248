package com.selvidor.app.feature.planner;

/**
 * Common type for planner screen states such as Idle2 and Failed.
 */
public interface PlannerState {
}
