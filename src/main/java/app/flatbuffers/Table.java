/*
 * Reads a table from a FlatBuffers-style buffer: __reset points it at a table position and locates
 * that table's vtable, and __offset then looks up field offsets in that vtable.
 */
package app.flatbuffers;

import java.nio.ByteBuffer;

import app.lookup.FindContinuation;

public abstract class Table {
    public ByteBuffer bb;
    public int bb_pos;
    public int vtable_start;
    public int vtable_size;

    public final int __offset(int i) {
        // i is a byte offset into the vtable, and any i at or past vtable_size means the field is
        // absent and gives 0, for example size 8 and i 10.
        return i < this.vtable_size ? this.bb.getShort(this.vtable_start + i) : 0;
    }

    public final void __reset(int i, ByteBuffer byteBuffer) {
        this.bb = byteBuffer;
        if (byteBuffer != null) {
            this.bb_pos = i;
            int vtableOffset = byteBuffer.getInt(i);
            // The int stored at the table start is subtracted from bb_pos to find the vtable,
            // whose first short is its size in bytes.
            this.vtable_start = this.bb_pos - vtableOffset;
            this.vtable_size = this.bb.getShort(this.vtable_start);
            return;
        }
        this.bb_pos = 0;
        this.vtable_start = 0;
        this.vtable_size = 0;
    }

    public Table() {
        // Creates the shared instance on first use
        if (FindContinuation.instance == null) {
            FindContinuation.instance = new FindContinuation();
        }
    }
}
