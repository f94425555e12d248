// Stand-in for the Compose runtime's SaveableStateRegistry under an invented name
// (saver.StateRegistry).
package saver

interface StateRegistry {
    fun canBeSaved(value: Any): Boolean
}
