/*
 * A receiver-free value source: get() alongside the modifier flags and Clock.
 */
package app.reflect.meta;

import app.function.Clock;

public interface ValueSupplier extends PropertyModifiers, Clock {
    Object get();
}
