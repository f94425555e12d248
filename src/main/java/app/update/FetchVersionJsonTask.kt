package app.update

/** Fetches the raw version JSON body from `/app/version`. */
internal suspend fun fetchVersionJson(): String = UpdateController.api.getText(
    "/app/version?platform=android&current_code=33",
)
