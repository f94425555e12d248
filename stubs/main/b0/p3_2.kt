// Stand-in for the Compose runtime's State under the name b0.p3_2: the value it holds.
// The real State extends it.
package b0

interface p3_2<out T> {
    val value: T
}
