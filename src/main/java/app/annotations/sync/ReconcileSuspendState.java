/*
 * State object for BookmarkRepository.touchBookmark, with a BookmarkRepository snapshot field.
 */
package app.annotations.sync;

public final class ReconcileSuspendState extends q6.c_2 {
    public BookmarkRepository snapshot;
    public Object result;
    public final BookmarkRepository owner;

    public int label;

    public ReconcileSuspendState(BookmarkRepository bookmarkRepository, o6.d_2 continuation) {
        super(continuation);
        this.owner = bookmarkRepository;
    }

    @Override
    public final Object i(Object obj) {
        // i stores the incoming value in result, sets bit 31 of label and calls touchBookmark with
        // a null first argument.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.touchBookmark(null, this);
    }
}
