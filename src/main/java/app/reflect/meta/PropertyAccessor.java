/*
 * Reads a property from a receiver (its value, its delegate or its getter) and can also be used as
 * a Block.
 */
package app.reflect.meta;

import app.function.Block;

public interface PropertyAccessor extends PropertyModifiers, Block {
    PropertyGetterAccessor getGetter();

    Object getDelegate(Object obj);

    Object get(Object obj);
}
