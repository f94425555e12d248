// Stand-in for Firebase encoders' ObjectEncoder: writes one object's fields to a context.
package com.google.firebase.encoders;

public interface ObjectEncoder<T> {
    void encode(T value, ObjectEncoderContext context) throws java.io.IOException;
}
