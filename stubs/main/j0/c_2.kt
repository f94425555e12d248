// Stand-in for rememberSaveable's value provider (minified j0.c_2): saves the current value with
// the current saver against the registry.
package j0

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.saveWith

class c_2(private val saverState: b0.p3_2<*>, private val valueState: b0.p3_2<*>, private val registry: j_2) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? =
        (saverState.value as Saver<Any?, Any>).saveWith(registry as? SaveableStateRegistry, valueState.value)
}
