/*
 * State object that AppDataCleaner.clearAppData receives as its last argument, with fields for a
 * Context and a result.
 */
package app.annotations.sync;

import android.content.Context;

public final class ContextSuspendState extends q6.c_2 {
    public Context context;
    public Object result;
    public final AppDataCleaner owner;

    public int label;

    public ContextSuspendState(AppDataCleaner appDataCleaner, o6.d_2 continuation) {
        super(continuation);
        this.owner = appDataCleaner;
    }

    @Override
    public final Object i(Object obj) {
        // i stores the incoming value in result, sets bit 31 of label and calls clearAppData with
        // a null first argument.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.clearAppData(null, this);
    }
}
