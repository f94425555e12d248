/*
 * Stateless AnnotationRepository case, used through its shared INSTANCE and compared by identity.
 */
package app.library.ui;

public final class Empty implements AnnotationRepository {
    public static final Empty INSTANCE = new Empty();
}
