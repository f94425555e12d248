/*
 * Joins AnnotationUpsertLambda and AnnotationDao and declares nothing itself.
 */
package app.reflect.meta;

public interface ReflectableDeclaration extends AnnotationUpsertLambda, AnnotationDao {
}
