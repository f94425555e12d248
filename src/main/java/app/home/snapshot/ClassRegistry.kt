package app.home.snapshot

/** The planner and review data source the screens are handed (the app builds one TaskApiClient). */
typealias ClassRegistry = app.api.TaskApiClient
