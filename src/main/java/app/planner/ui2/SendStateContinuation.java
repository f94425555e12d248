/*
 * When resumed, this stores the result, sets the sign bit of flags and calls owner.handleResult
 * with itself, so handleResult can read what was stored.
 */
package app.planner.ui2;

import o6.d_2;
import q6.c_2;

public final class SendStateContinuation extends c_2 {
    public Object result;
    public PlannerEventCollector flow;
    public int flags;
    public final PlannerEventCollector owner;

    public SendStateContinuation(final PlannerEventCollector owner, final d_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object i(final Object result) {
        this.result = result;
        // Only the sign bit is set; the lower flag bits keep their values.
        this.flags = this.flags | Integer.MIN_VALUE;
        return this.owner.handleResult(this);
    }
}
