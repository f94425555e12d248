// Stand-in for FlatBuffers' Utf8 default under the name the decompiler gave it
// (app.lookup.FindContinuation): instance is the shared codec a Table reads strings with; the work
// is FlatBuffers' own Utf8Safe.
package app.lookup;

import com.google.flatbuffers.Utf8;
import com.google.flatbuffers.Utf8Safe;

import java.nio.ByteBuffer;

public class FindContinuation extends Utf8 {
    public static FindContinuation instance;

    private final Utf8Safe codec = new Utf8Safe();

    @Override
    public int encodedLength(CharSequence in) {
        return codec.encodedLength(in);
    }

    @Override
    public void encodeUtf8(CharSequence in, ByteBuffer out) {
        codec.encodeUtf8(in, out);
    }

    @Override
    public String decodeUtf8(ByteBuffer buffer, int offset, int length) {
        return codec.decodeUtf8(buffer, offset, length);
    }
}
