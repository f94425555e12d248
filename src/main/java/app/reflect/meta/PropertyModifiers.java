/*
 * Adds lateinit and const flags to the annotation queries.
 */
package app.reflect.meta;

public interface PropertyModifiers extends AnnotationQuery {
    boolean isLateinit();

    boolean isConst();
}
