// Stand-in for Kotlin reflection's KDeclarationContainer: a class or package holding declarations, under the name the decompiler gave
// it (app.reflect.meta.AnnotationUpsertLambda). Callers declare no members of it.
package app.reflect.meta;

public interface AnnotationUpsertLambda {
}
