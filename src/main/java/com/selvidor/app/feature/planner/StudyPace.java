/*
 * Three study paces, each holding a multiplier that doubles from one level to the next: 1, 2 and
 * 4.
 */
package com.selvidor.app.feature.planner;

public enum StudyPace {
    SKIM(1.0d),
    BALANCED(2.0d),
    DEEP(4.0d);

    public final double multiplier;

    StudyPace(double multiplier) {
        this.multiplier = multiplier;
    }
}
