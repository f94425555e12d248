/*
 * Success result that prints as SUCCESS and passes 0 to its superclass constructor.
 */
package app.work;

import app.planner.resources.StringResources;

public final class SuccessResult2 extends StringResources {
    protected SuccessResult2() {
        super(0);
    }

    @Override
    public final String toString() {
        return "SUCCESS";
    }
}
