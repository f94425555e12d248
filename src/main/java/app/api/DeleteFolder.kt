/*
 * Requests a workspace folder path, adding cascade=true to the query when cascade is set.
 */
package app.api

class DeleteFolder(
internal val workspace: StudyApi,
private val folderId: String,
private val cascade: Boolean,
) {
suspend operator fun invoke() {
val q = if (cascade) "?cascade=true" else ""
workspace.client.getRaw("/workspace/folders/$folderId$q")
}
}
