// Stand-in for the R8-merged runnable that tells one EmojiCompat callback how loading ended
// (ctor(callback, loadState)).
package androidx.activity;

import androidx.emoji2.text.EmojiCompat;

public final class g_2 implements Runnable {
    private final EmojiCompat.InitCallback callback;
    private final int loadState;

    public g_2(EmojiCompat.InitCallback callback, int loadState) {
        this.callback = callback;
        this.loadState = loadState;
    }

    @Override
    public void run() {
        if (loadState == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            callback.onInitialized();
        } else {
            callback.onFailed(null);
        }
    }
}
