/*
 * Function metadata: five modifier flags, combined with the AnnotationQuery and CallableMeta
 * contracts; isSuspend overrides a supertype declaration.
 */
package app.reflect.meta;

import app.util.CallableMeta;

public interface FunctionDescriptor extends AnnotationQuery, CallableMeta {
    boolean isInline();

    boolean isInfix();

    boolean isOperator();

    @Override
    boolean isSuspend();

    boolean isExternal();
}
