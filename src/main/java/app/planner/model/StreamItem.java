package app.planner.model;

/**
 * One event of a chat reply stream (token, phase, session, suggestions, done, error).
 */
public interface StreamItem {
}
