// Stand-in for the Compose runtime's SnapshotStateList under its minified name (k0.t_2).
package k0

class t_2<T> : androidx.compose.runtime.snapshots.SnapshotStateList<T>()
