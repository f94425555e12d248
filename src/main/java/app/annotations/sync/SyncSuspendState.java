/*
 * State object for BookmarkRepository.updateBookmark, with fields for a document id, an m7.d_2
 * flow and working values.
 */
package app.annotations.sync;

public final class SyncSuspendState extends q6.c_2 {
    public Object first;
    public Object second;
    public Object result;
    public final BookmarkRepository owner;
    public String documentId;
    public m7.d_2 flow;
    public Object value;

    public int label;

    public SyncSuspendState(BookmarkRepository bookmarkRepository, o6.d_2 continuation) {
        super(continuation);
        this.owner = bookmarkRepository;
    }

    @Override
    public final Object i(Object obj) {
        // i keeps the incoming value, sets bit 31 of label and calls updateBookmark with all three
        // leading arguments null.
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateBookmark(null, null, null, this);
    }
}
