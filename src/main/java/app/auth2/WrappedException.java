/*
 * Checked exception whose only content is the wrapped exception, kept as its cause.
 */
package app.auth2;

public final class WrappedException extends Exception {
    public WrappedException(Exception x) {
        super(x);
    }
}
