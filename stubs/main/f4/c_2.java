// Stand-in for a Firebase datatransport (CCT) ObjectEncoder singleton under its minified name
// (a = INSTANCE). The model classes it is registered for carry no fields here, so it writes none.
package f4;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class c_2 implements ObjectEncoder<Object> {
    public static final c_2 a = new c_2();

    private c_2() {
    }

    @Override
    public void encode(Object value, ObjectEncoderContext context) {
    }
}
