// Stand-in for the Compose runtime's State under an invented name (runtime.StateValue).
package runtime

interface StateValue<out T> : State<T>
