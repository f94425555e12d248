package app.reader;

/** Coroutine continuation for the suspending call [androidx.navigation.compose.y_2.f]. */
public final class ContinuationWrapper extends q6.c_2 {
    public Object result;
    public int label;
    public final androidx.navigation.compose.y_2 owner;

    public ContinuationWrapper(androidx.navigation.compose.y_2 owner, o6.d_2 completion) {
        super(completion);
        this.owner = owner;
    }

    /**
     * Stores the resumed value and re-enters owner.f with this continuation, so the call carries
     * on from the saved label.
     */
    @Override
    public final Object i(Object result) {
        this.result = result;
        // Mark the label so the resumed call knows it is continuing.
        label |= 0x80000000;
        return owner.f(null, this);
    }
}
