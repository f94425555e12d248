/*
 * Four study modes as enum constants, with ordinals fixed from CHAT at 0 to DIAGRAM at 3.
 */
package app.planner.model;

public enum StudyTool {
    CHAT,
    SUMMARY,
    QUIZ,
    DIAGRAM;

    StudyTool() {
    }
}
