/*
 * Four visibility levels; their declaration order sets each constant's ordinal.
 */
package app.reflect.meta;

public enum Visibility {
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE;

    Visibility() {
    }
}
