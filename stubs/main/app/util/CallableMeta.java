// Stand-in for Kotlin reflection's KCallable under the name the decompiler gave it
// (app.util.CallableMeta): what the function descriptors ask of a callable.
package app.util;

public interface CallableMeta {
    boolean isSuspend();
}
