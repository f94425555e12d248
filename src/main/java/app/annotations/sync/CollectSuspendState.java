/*
 * State object that AnnotationSyncer.mergeLocalAndRemote receives as its last argument, with
 * fields for a collection, an iterator, a list and working values.
 */
package app.annotations.sync;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class CollectSuspendState extends q6.c_2 {
    public Collection collection;
    public Object result;
    public Iterator iterator;
    public Object value;

    public List items;
    public int label;
    public final AnnotationSyncer owner;

    public CollectSuspendState(AnnotationSyncer annotationSyncer, o6.d_2 continuation) {
        super(continuation);
        this.owner = annotationSyncer;
    }

    @Override
    public final Object i(Object obj) {
        // i keeps the incoming value, sets bit 31 of label (Integer.MIN_VALUE) and calls
        // mergeLocalAndRemote with a null first argument.
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.mergeLocalAndRemote(null, this);
    }
}
