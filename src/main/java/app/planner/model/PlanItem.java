package app.planner.model;

/**
 * One entry of the plan list the home screen shows.
 */
public interface PlanItem {
}
