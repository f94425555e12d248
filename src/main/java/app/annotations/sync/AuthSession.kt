package app.annotations.sync

/**
 * The signed-in account's local store that the home snapshot is kept in (HomeSnapshotStore): the
 * repositories hand it on and cast it back where they read or write a snapshot.
 */
interface AuthSession
