// Stand-in for the Compose runtime's MutableState under the name state.MutableBox: a value that can be
// read and written. The real MutableState extends it.
package state

interface MutableBox<T> : ReadableBox<T> {
    override var value: T
}
