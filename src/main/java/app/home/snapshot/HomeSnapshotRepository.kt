package app.home.snapshot

/** Where the home screen's snapshot of the user's study data comes from. */
interface HomeSnapshotRepository
