// Stand-in for androidx.emoji2.text.EmojiCompat: the process-wide emoji loader with its load state
// and the callbacks waiting for it. It is configured only when init is called (the app does not);
// with no emoji font to fetch here, loading finishes as soon as it is started.
package androidx.emoji2.text;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class EmojiCompat {
    public static final int LOAD_STATE_LOADING = 0;
    public static final int LOAD_STATE_SUCCEEDED = 1;
    public static final int LOAD_STATE_FAILED = 2;
    public static final int LOAD_STATE_DEFAULT = 3;

    private static volatile EmojiCompat sInstance;

    public final ReentrantReadWriteLock mInitLock = new ReentrantReadWriteLock();
    public volatile int mLoadState = LOAD_STATE_DEFAULT;
    public final Handler mMainHandler = new Handler(Looper.getMainLooper());
    public final Collection<InitCallback> mInitCallbacks = new ArrayList<>();

    public abstract static class InitCallback {
        public void onInitialized() {
        }

        public void onFailed(Throwable throwable) {
        }
    }

    public static boolean isConfigured() {
        return sInstance != null;
    }

    public static EmojiCompat get() {
        EmojiCompat instance = sInstance;
        if (instance == null) {
            throw new IllegalStateException("EmojiCompat is not initialized.\n\nYou must initialize EmojiCompat prior to referencing the EmojiCompat instance.");
        }
        return instance;
    }

    /**
     * Always builds and loads an instance, unlike the library, which builds it from the device's
     * font provider config and can return null when none is found.
     */
    public static EmojiCompat init(Context context) {
        if (sInstance == null) {
            synchronized (EmojiCompat.class) {
                if (sInstance == null) {
                    sInstance = new EmojiCompat();
                    sInstance.load();
                }
            }
        }
        return sInstance;
    }

    public int getLoadState() {
        mInitLock.readLock().lock();
        try {
            return mLoadState;
        } finally {
            mInitLock.readLock().unlock();
        }
    }

    /**
     * Marks loading done at once and never fails, unlike the library, which throws unless the
     * manual load strategy is set and loads the metadata in the background.
     */
    public void load() {
        ArrayList<InitCallback> callbacks;
        mInitLock.writeLock().lock();
        try {
            mLoadState = LOAD_STATE_SUCCEEDED;
            callbacks = new ArrayList<>(mInitCallbacks);
            mInitCallbacks.clear();
        } finally {
            mInitLock.writeLock().unlock();
        }
        for (InitCallback callback : callbacks) {
            mMainHandler.post(new androidx.activity.g_2(callback, LOAD_STATE_SUCCEEDED));
        }
    }

    public void registerInitCallback(InitCallback callback) {
        mInitLock.writeLock().lock();
        try {
            if (mLoadState == LOAD_STATE_SUCCEEDED || mLoadState == LOAD_STATE_FAILED) {
                mMainHandler.post(new androidx.activity.g_2(callback, mLoadState));
            } else {
                mInitCallbacks.add(callback);
            }
        } finally {
            mInitLock.writeLock().unlock();
        }
    }

    public void unregisterInitCallback(InitCallback callback) {
        mInitLock.writeLock().lock();
        try {
            mInitCallbacks.remove(callback);
        } finally {
            mInitLock.writeLock().unlock();
        }
    }
}
