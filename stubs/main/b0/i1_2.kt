// Stand-in for the Compose runtime's MutableState under the name b0.i1_2: a value that can be
// read and written. The real MutableState extends it.
package b0

interface i1_2<T> : p3_2<T>, app.planner.content.p3_2<T> {
    override var value: T
}
