/*
 * Stateless AnnotationRepository case, used through its shared INSTANCE and compared by identity.
 */
package app.library.ui;

public final class Idle implements AnnotationRepository {
    public static final Idle INSTANCE = new Idle();
}
