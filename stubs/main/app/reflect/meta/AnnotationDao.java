// Stand-in for Kotlin reflection's KAnnotatedElement: an element that carries annotations, under the name the decompiler gave
// it (app.reflect.meta.AnnotationDao). Callers declare no members of it.
package app.reflect.meta;

public interface AnnotationDao {
}
