/*
 * Failure result that holds its cause; toString shows the cause's message, so a null cause throws
 * NullPointerException there.
 */
package app.work;

import app.planner.resources.StringResources;

public final class FailureResult2 extends StringResources {
    public final Throwable cause;
    public FailureResult2(Throwable throwable) {
        this.cause = throwable;
    }

    @Override
    public final String toString() {
        return "FAILURE (" + this.cause.getMessage() + ")";
    }
}
