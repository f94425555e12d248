/*
 * Byte sequence with content-based equality. The constructor copies the first length bytes into a
 * new array, and wrap copies a whole non-null array. equals and hashCode go through
 * java.util.Arrays, so two instances with the same bytes are equal.
 */
package app.util.bytes;

import java.util.Arrays;

import util.LocaleManager;

public final class Bytes {

    public final byte[] data;

    public Bytes(byte[] data, int length) {
        // A negative length throws NegativeArraySizeException here, and a length above data.length
        // makes System.arraycopy throw IndexOutOfBoundsException.
        this.data = new byte[length];
        System.arraycopy(data, 0, this.data, 0, length);
    }

    public static Bytes wrap(byte[] data) {
        if (data == null) {
            throw new NullPointerException("data must be non-null");
        }
        int length = data.length;
        return new Bytes(data, length);
    }

    @Override
    public final boolean equals(Object o) {
        // There is no identity shortcut; a null argument fails the instanceof check and gives
        // false.
        if (!(o instanceof Bytes)) {
            return false;
        }
        Bytes other = (Bytes) o;
        return Arrays.equals(other.data, data);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(data);
    }

    @Override
    public final String toString() {
        return "Bytes(" + LocaleManager.describeBytes(data) + ")";
    }
}
