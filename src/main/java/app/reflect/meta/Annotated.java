/*
 * A marker interface that only joins AnnotationDao and declares nothing of its own.
 */
package app.reflect.meta;

public interface Annotated extends AnnotationDao {
}
