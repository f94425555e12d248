/*
 * PlanEvent that carries the PlanExam the user picked; equals and hashCode depend only on the
 * exam, so two events for equal exams are equal.
 */
package com.selvidor.app.feature.planner;

import app.planner.model.PlanExam;

public final class ExamSelected implements PlanEvent {
    public final PlanExam exam;

    public ExamSelected(PlanExam exam) {
        PlannerComposables.checkNotNullParameter(exam, "exam");
        this.exam = exam;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExamSelected)) {
            return false;
        }
        return PlannerComposables.equalsNullSafe(this.exam, ((ExamSelected) obj).exam);
    }

    public final int hashCode() {
        return this.exam.hashCode();
    }

    public final String toString() {
        // The printed prefix is Content, not the class name, so logs show this event as
        // Content(exam=...).
        return "Content(exam=" + this.exam + ")";
    }
}
