/*
 * In-progress result that prints as IN_PROGRESS and passes 0 to its superclass constructor.
 */
package app.work;

import app.planner.resources.StringResources;

public final class InProgressResult extends StringResources {
    protected InProgressResult() {
        super(0);
    }

    @Override
    public final String toString() {
        return "IN_PROGRESS";
    }
}
