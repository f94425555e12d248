// Stand-in for the Compose runtime's MutableState under the name app.planner.content.SnapshotMutableState: a value that can be
// read and written. The real MutableState extends it.
package app.planner.content

interface SnapshotMutableState<T> : ComposeState<T> {
    override var value: T
}
