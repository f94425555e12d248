// Stand-in for the Compose runtime's SnapshotStateList under an invented name
// (snapshots.ObservableList); SnapshotStateList implements it.
package snapshots

interface ObservableList<T> : MutableList<T>
