// Stand-in for Firebase encoders' ObjectEncoderContext: named fields being written.
package com.google.firebase.encoders;

public interface ObjectEncoderContext {
    ObjectEncoderContext add(String name, Object value) throws java.io.IOException;
}
