/*
 * State object for BookmarkRepository.updateBookmarkTitle, with fields for a document id, an
 * m7.d_2 flow and working values.
 */
package app.annotations.sync;

public final class FetchSuspendState extends q6.c_2 {
    public Object first;
    public Object result;
    public final BookmarkRepository owner;
    public String documentId;
    public m7.d_2 flow;
    public Object value;

    public int label;

    public FetchSuspendState(BookmarkRepository bookmarkRepository, o6.d_2 continuation) {
        super(continuation);
        this.owner = bookmarkRepository;
    }

    @Override
    public final Object i(Object obj) {
        // i keeps the incoming value in value, sets bit 31 of label and calls updateBookmarkTitle
        // with both leading arguments null.
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateBookmarkTitle(null, null, this);
    }
}
