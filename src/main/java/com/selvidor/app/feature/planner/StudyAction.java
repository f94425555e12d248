/*
 * Five action constants: READ, SUMMARY, DIAGRAM, QUIZ and ASK.
 */
package com.selvidor.app.feature.planner;

public enum StudyAction {
    READ,
    SUMMARY,
    DIAGRAM,
    QUIZ,
    ASK;
}
