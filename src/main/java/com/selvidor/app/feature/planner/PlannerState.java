package com.selvidor.app.feature.planner;

/**
 * Common type for planner screen states such as Idle2 and Failed.
 */
public interface PlannerState {
    /** Nothing loaded yet. */
    PlannerState Idle = Idle2.INSTANCE;
    /** A load is running. */
    PlannerState Loading = new PlannerState() {};
}
