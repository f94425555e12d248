// Stand-in for kotlinx.coroutines.flow.FlowCollector under an invented package (flow). Decompiled Java
// collectors implement emit with an o6.Continuation; the real emit hands on to it.
package flow;

public interface FlowCollector extends kotlinx.coroutines.flow.FlowCollector<Object> {

    /** emit as decompiled Java collectors write it. */
    default Object emit(Object value, o6.Continuation continuation) {
        throw new UnsupportedOperationException("emit");
    }

    @Override
    default Object emit(Object value, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return emit(value, o6.Continuation.of(continuation));
    }
}
