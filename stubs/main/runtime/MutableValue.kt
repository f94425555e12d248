// Stand-in for the Compose runtime's MutableState under an invented name (runtime.MutableValue).
package runtime

interface MutableValue<T> : State<T> {
    override var value: T
}
