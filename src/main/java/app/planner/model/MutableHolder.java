package app.planner.model;

/**
 * One event of an agent run as the agent screen receives it (its plan, done, or an error).
 */
public abstract class MutableHolder extends ContentPart {
}
