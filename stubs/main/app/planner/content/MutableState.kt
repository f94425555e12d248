// Stand-in for the Compose runtime's MutableState under the name app.planner.content.MutableState: a value that can be
// read and written. The real MutableState extends it.
package app.planner.content

interface MutableState<T> : ComposeState<T> {
    override var value: T
}
