// Stand-in for a Firebase datatransport (CCT) ObjectEncoder singleton under its minified name
// (a = INSTANCE). The model classes it is registered for carry no fields here, so it writes none.
package f4;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class d_2 implements ObjectEncoder<Object> {
    public static final d_2 a = new d_2();

    private d_2() {
    }

    @Override
    public void encode(Object value, ObjectEncoderContext context) {
    }
}
