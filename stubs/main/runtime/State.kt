// Stand-in for the Compose runtime's State under the name runtime.State: the value it holds.
// The real State extends it.
package runtime

interface State<out T> {
    val value: T
}
