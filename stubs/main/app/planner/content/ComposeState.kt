// Stand-in for the Compose runtime's State under the name app.planner.content.ComposeState: the value it holds.
// The real State extends it.
package app.planner.content

interface ComposeState<out T> {
    val value: T
}
