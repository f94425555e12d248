/*
 * Combines PropertyAccessor and PropertyModifiers and adds no members.
 */
package app.reflect.meta;

public interface PropertyDescriptor extends PropertyAccessor, PropertyModifiers {
}
