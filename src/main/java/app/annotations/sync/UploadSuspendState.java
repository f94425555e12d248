/*
 * State object for BookmarkRepository.addBookmark, with an AnnotationRecord snapshot field.
 */
package app.annotations.sync;

import app.pdf.model.AnnotationRecord;

public final class UploadSuspendState extends q6.c_2 {
    public AnnotationRecord snapshot;
    public Object result;
    public final BookmarkRepository owner;

    public int label;

    public UploadSuspendState(BookmarkRepository bookmarkRepository, o6.d_2 continuation) {
        super(continuation);
        this.owner = bookmarkRepository;
    }

    @Override
    public final Object i(Object obj) {
        // i stores the incoming value in result, sets bit 31 of label and calls addBookmark with
        // null or 0 for every other argument.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.addBookmark(null, 0, null, null, 0, null, null, null, this);
    }
}
