package app.planner.model;

/**
 * One card of the day's companion feed (today's session, a shaky document...).
 */
public interface FetchDefaultContinuation {
}
