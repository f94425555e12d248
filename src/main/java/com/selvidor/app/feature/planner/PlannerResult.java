/*
 * Member-free marker type for planner results, implemented by PlannerEmptyResult,
 * PlannerFailedResult and SessionResults.
 */
package com.selvidor.app.feature.planner;

public interface PlannerResult {
}
