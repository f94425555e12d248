/*
 * State object that BookmarkRepository.findBookmark receives as its last argument.
 */
package app.annotations.sync;

public final class DelaySuspendState extends q6.c_2 {
    public Object value;
    public final BookmarkRepository owner;

    public int label;

    public DelaySuspendState(BookmarkRepository bookmarkRepository, o6.d_2 continuation) {
        super(continuation);
        this.owner = bookmarkRepository;
    }

    @Override
    public final Object i(Object obj) {
        // i keeps the incoming value, sets bit 31 of label and calls findBookmark with null and 0
        // for its other arguments.
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.findBookmark(null, 0, this);
    }
}
