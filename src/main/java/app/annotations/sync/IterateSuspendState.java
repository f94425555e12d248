/*
 * State object that AnnotationSyncer.pushPendingChanges receives, with fields for a collection,
 * two iterators and a source syncer.
 */
package app.annotations.sync;

import java.util.Collection;
import java.util.Iterator;

public final class IterateSuspendState extends q6.c_2 {
    public Collection collection;
    public Object value;
    public Iterator iterator;
    public Iterator nextIterator;
    public AnnotationSyncer source;
    public int label;
    public final AnnotationSyncer owner;

    public IterateSuspendState(AnnotationSyncer annotationSyncer, o6.d_2 continuation) {
        super(continuation);
        this.owner = annotationSyncer;
    }

    @Override
    public final Object i(Object obj) {
        // i keeps the incoming value, sets bit 31 of label and calls pushPendingChanges with this
        // as its only argument.
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.pushPendingChanges(this);
    }
}
