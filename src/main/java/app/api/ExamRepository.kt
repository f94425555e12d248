package app.api

/** The account's documents, exams and account calls under the name the profile's loads cast to. */
typealias ExamRepository = DocumentSyncRepository
