package com.selvidor.app.feature.planner;

/**
 * Marker type for planner events; it declares no members.
 */
public interface PlanEvent {
}
