/*
 * State object for AnnotationSyncer.syncDocument whose i wraps a finished result before returning
 * it.
 */
package app.annotations.sync;

import java.io.Serializable;

public final class WrapSerializableState extends q6.c_2 {
    public Object result;
    public AnnotationSyncer source;
    public int label;
    public final AnnotationSyncer owner;

    public WrapSerializableState(AnnotationSyncer annotationSyncer, o6.d_2 continuation) {
        super(continuation);
        this.owner = annotationSyncer;
    }

    @Override
    public final Object i(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Serializable result = this.owner.syncDocument(null, this);
        // The COROUTINE_SUSPENDED marker passes through unchanged, while any other result is
        // wrapped in a new l6.g_2.
        if (result == p6.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return new l6.g_2(result);
    }
}
