/*
 * Builds a request by passing the builder's id, spec and tags to the superclass.
 */
package app.work;

public final class BuiltWorkRequest extends ComposableFilterContinuation {
    public BuiltWorkRequest(OverwritingWorkRequestBuilder builder) {
        super(builder.id, builder.spec, builder.tags);
    }
}
