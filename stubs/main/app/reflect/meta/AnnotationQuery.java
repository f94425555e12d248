// Stand-in for Kotlin reflection's KCallable as a declaration with annotations, under the name the decompiler gave
// it (app.reflect.meta.AnnotationQuery). Callers declare no members of it.
package app.reflect.meta;

public interface AnnotationQuery {
}
