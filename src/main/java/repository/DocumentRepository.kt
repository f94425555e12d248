package repository

/** The home screen's content source: the companion cards (GET /companion) of the planner's client. */
typealias DocumentRepository = app.data.RemoteDataSource
