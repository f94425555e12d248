// Stand-in for the Compose runtime's SnapshotMutableState as a state object (minified k0.r_2):
// b is its mutation policy, value its value.
package k0

interface r_2 {
    fun b(): Any
    val value: Any?
}
