/*
 * A getter type that joins SystemClock2 and Block and adds no members.
 */
package app.reflect.meta;

import app.function.Block;

public interface PropertyGetterAccessor extends SystemClock2, Block {
}
