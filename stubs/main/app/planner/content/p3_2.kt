// Stand-in for the Compose runtime's State under the name app.planner.content.p3_2: the value it holds.
// The real State extends it.
package app.planner.content

interface p3_2<out T> {
    val value: T
}
