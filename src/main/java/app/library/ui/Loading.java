/*
 * Stateless AnnotationRepository case, used through its shared INSTANCE and compared by identity.
 */
package app.library.ui;

public final class Loading implements AnnotationRepository {
    public static final Loading INSTANCE = new Loading();
}
