/*
 * State object for BookmarkRepository.getOrAddBookmark, with fields for ids, a token, an m7.a_2
 * flow and a Priority snapshot.
 */
package app.annotations.sync;

import app.pdf.model.Priority;

public final class MergeSuspendState extends q6.c_2 {
    public Object result;
    public int label;
    public final BookmarkRepository owner;
    public String documentId;
    public String userId;
    public m7.a_2 flow;
    public int stage;
    public Priority snapshot;
    public Object value;
    public String token;

    public MergeSuspendState(BookmarkRepository bookmarkRepository, o6.d_2 continuation) {
        super(continuation);
        this.owner = bookmarkRepository;
    }

    @Override
    public final Object i(Object obj) {
        this.value = obj;
        // Unlike its sibling state classes, i sets bit 31 on stage, not label, before calling
        // getOrAddBookmark with null and 0 for the other arguments.
        this.stage |= Integer.MIN_VALUE;
        return this.owner.getOrAddBookmark(null, 0, null, null, null, this);
    }
}
