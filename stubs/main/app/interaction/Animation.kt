// Stand-in for Compose library lambdas re-homed under app.interaction by the decompiler: v_2 = a
// snapshot-flow block reading a state (tag 1), w = the coroutine that animates an Animatable to a
// target.
package app.interaction

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.State
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class v_2(val holder: Any?, val tag: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (tag) {
        1 -> (holder as State<*>).value
        else -> throw IllegalArgumentException("no lambda body $tag")
    }
}

class w(val animatable: Any?, val target: Any?, val completion: Continuation<*>?) : Function2<Any?, Continuation<Any?>, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Continuation<Any?>): Any? {
        val body: suspend () -> Any? = { (animatable as Animatable<Any?, *>).animateTo(target) }
        return body.startCoroutineUninterceptedOrReturn(continuation)
    }
}
