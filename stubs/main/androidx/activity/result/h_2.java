// Stand-in for androidx.activity.result.ActivityResultRegistry under its minified name: keys get
// request codes (d), callbacks by key (f), results that came with no callback (g parsed, h raw),
// launching through the owner's onLaunch and dispatching the answers back.
package androidx.activity.result;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import contract.ResultContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Gives each key a random unused request code, launches through onLaunch and routes answers to the
 * key's callback, or keeps them pending until register supplies one.
 */
public abstract class h_2 {
    private static final int INITIAL_REQUEST_CODE_VALUE = 0x00010000;

    private final Map<Integer, String> rcToKey = new HashMap<>();
    private final Map<String, Integer> keyToRc = new HashMap<>();
    public final Map<String, f_2> f = new HashMap<>();
    public final Map<String, Object> g = new HashMap<>();
    public final Bundle h = new Bundle();
    private final ArrayList<String> launchedKeys = new ArrayList<>();
    private final Random random = new Random();

    /** Starts what [contract] asks for, answering later through dispatchResult(requestCode, ...). */
    public abstract <I, O> void onLaunch(int requestCode, ResultContract<I, O> contract, I input);

    /** registerKey: gives [key] a request code unless it has one. */
    public final void d(String key) {
        if (keyToRc.get(key) != null) return;
        int rc = random.nextInt(Integer.MAX_VALUE - INITIAL_REQUEST_CODE_VALUE + 1) + INITIAL_REQUEST_CODE_VALUE;
        while (rcToKey.containsKey(rc)) {
            rc = random.nextInt(Integer.MAX_VALUE - INITIAL_REQUEST_CODE_VALUE + 1) + INITIAL_REQUEST_CODE_VALUE;
        }
        rcToKey.put(rc, key);
        keyToRc.put(key, rc);
    }

    public final <I, O> e_2<I> register(String key, ResultContract<I, O> contract, c_2 callback) {
        d(key);
        f.put(key, new f_2(contract, callback));
        if (g.containsKey(key)) {
            Object parsed = g.remove(key);
            callback.d(parsed);
        }
        b_2 pending = h.getParcelable(key);
        if (pending != null) {
            h.remove(key);
            callback.d(contract.parseResult(pending.m, pending.n));
        }
        return new e_2<>(this, key, contract, 0);
    }

    /** As register, and unregisters itself when [owner] is destroyed. */
    public final <I, O> e_2<I> register(String key, LifecycleOwner owner, ResultContract<I, O> contract, c_2 callback) {
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            throw new IllegalStateException("LifecycleOwner " + owner + " is attempting to register while current state is "
                    + lifecycle.getCurrentState() + ". LifecycleOwners must call register before they are STARTED.");
        }
        // The callback is set at once and kept while stopped, so results reach it before ON_START;
        // the library sets it on ON_START and removes it on ON_STOP.
        e_2<I> launcher = register(key, contract, callback);
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) unregister(key);
        });
        return launcher;
    }

    final <I> void launch(String key, ResultContract<I, ?> contract, I input) {
        Integer rc = keyToRc.get(key);
        if (rc == null) {
            throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract "
                    + contract + " and input " + input + ". You must ensure the ActivityResultLauncher is registered "
                    + "before calling launch().");
        }
        launchedKeys.add(key);
        try {
            onLaunch(rc, contract, input);
        } catch (RuntimeException e) {
            launchedKeys.remove(key);
            throw e;
        }
    }

    public final void unregister(String key) {
        if (!launchedKeys.contains(key)) {
            Integer rc = keyToRc.remove(key);
            if (rc != null) rcToKey.remove(rc);
        }
        f.remove(key);
        g.remove(key);
        h.remove(key);
    }

    /** An activity's answer: hands it, parsed, to the callback of the key that asked. */
    public final boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = rcToKey.get(requestCode);
        if (key == null) return false;
        launchedKeys.remove(key);
        f_2 entry = f.get(key);
        // Both dispatch forms deliver even for a key never launched; the library then keeps this
        // result pending and drops a synchronous one.
        if (entry != null && entry.callback != null) {
            entry.callback.d(entry.contract.parseResult(resultCode, data));
        } else {
            g.remove(key);
            h.putParcelable(key, new b_2(resultCode, data));
        }
        return true;
    }

    /** An answer known at once (a contract's synchronous result). */
    public final boolean dispatchResult(int requestCode, Object result) {
        String key = rcToKey.get(requestCode);
        if (key == null) return false;
        launchedKeys.remove(key);
        f_2 entry = f.get(key);
        if (entry != null && entry.callback != null) {
            entry.callback.d(result);
        } else {
            h.remove(key);
            g.put(key, result);
        }
        return true;
    }
}
