package app.planner.model;

/**
 * One part of an agent reply as it streams in (token, step, attachment, session, compaction...).
 */
public abstract class ContentPart implements StreamItem {
}
