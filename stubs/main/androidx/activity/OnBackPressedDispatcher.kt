// Stand-in for androidx.activity.OnBackPressedDispatcher: a back press runs the most recently added
// enabled callback, else the fallback (the activity's own back handling, which finishes it).
package androidx.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Unlike the library's dispatcher, this stub has no predictive back handling: callbacks run only
 * through onBackPressed.
 */
class OnBackPressedDispatcher @JvmOverloads constructor(private val fallbackOnBackPressed: Runnable? = null) {
    private val callbacks = ArrayDeque<q_2>()

    fun addCallback(callback: q_2): a_2 {
        callbacks.addLast(callback)
        val cancellable = object : a_2 {
            override fun cancel() {
                callbacks.remove(callback)
                callback.b.remove(this)
            }
        }
        callback.b.add(cancellable)
        return cancellable
    }

    /** Adds [callback] while [owner] is at least started; it goes for good when [owner] is destroyed. */
    fun addCallback(owner: LifecycleOwner, callback: q_2) {
        val lifecycle = owner.lifecycle
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
        var current: a_2? = null
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> if (current == null) current = addCallback(callback)
                Lifecycle.Event.ON_STOP -> { current?.cancel(); current = null }
                Lifecycle.Event.ON_DESTROY -> { current?.cancel(); current = null }
                else -> {}
            }
        }
        lifecycle.addObserver(observer)
        callback.b.add(object : a_2 {
            override fun cancel() {
                lifecycle.removeObserver(observer)
                current?.cancel()
                current = null
                callback.b.remove(this)
            }
        })
    }

    fun hasEnabledCallbacks(): Boolean = callbacks.any { it.a }

    fun onBackPressed() {
        val callback = callbacks.lastOrNull { it.a }
        if (callback != null) {
            callback.handleOnBackPressed()
            return
        }
        fallbackOnBackPressed?.run()
    }
}

interface OnBackPressedDispatcherOwner : LifecycleOwner {
    val onBackPressedDispatcher: OnBackPressedDispatcher
}
