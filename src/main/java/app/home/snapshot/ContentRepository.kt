package app.home.snapshot

/** The repository of the account's documents, exams and question bank (DocumentSyncRepository). */
interface ContentRepository
