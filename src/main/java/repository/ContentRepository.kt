package repository

/** The documents/exams repository under the package the home, chat and agent screens import it from. */
interface ContentRepository : app.home.snapshot.ContentRepository
