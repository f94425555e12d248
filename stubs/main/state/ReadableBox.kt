// Stand-in for the Compose runtime's State under the name state.ReadableBox: the value it holds.
// The real State extends it.
package state

interface ReadableBox<out T> {
    val value: T
}
