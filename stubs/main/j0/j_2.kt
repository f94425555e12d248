// Stand-in for the Compose runtime's SaveableStateRegistry under its minified name (j0.j_2):
// d is canBeSaved, a is registerProvider.
package j0

import androidx.compose.runtime.saveable.SaveableStateRegistry

interface j_2 {
    fun d(value: Any): Boolean
    fun a(key: String, valueProvider: () -> Any?): SaveableStateRegistry.Entry
}
