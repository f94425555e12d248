// Stand-in for the Compose runtime's SnapshotStateList under an invented name (snapshots.StateList).
package snapshots

interface StateList<T> : MutableList<T>
