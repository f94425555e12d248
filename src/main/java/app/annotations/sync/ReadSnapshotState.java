/*
 * State object for BookmarkRepository.removeBookmark, with fields for a document id and an m7.d_2
 * flow.
 */
package app.annotations.sync;

public final class ReadSnapshotState extends q6.c_2 {
    public Object result;
    public final BookmarkRepository owner;
    public String documentId;
    public m7.d_2 flow;
    public Object value;

    public int label;

    public ReadSnapshotState(BookmarkRepository bookmarkRepository, o6.d_2 continuation) {
        super(continuation);
        this.owner = bookmarkRepository;
    }

    @Override
    public final Object i(Object obj) {
        // i keeps the incoming value, sets bit 31 of label and calls removeBookmark with a null
        // first argument.
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.removeBookmark(null, this);
    }
}
