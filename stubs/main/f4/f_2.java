// Stand-in for a Firebase datatransport (CCT) ObjectEncoder singleton under its minified name
// (a = INSTANCE). The model classes it is registered for carry no fields here, so it writes none.
package f4;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class f_2 implements ObjectEncoder<Object> {
    public static final f_2 a = new f_2();

    private f_2() {
    }

    @Override
    public void encode(Object value, ObjectEncoderContext context) {
    }
}
