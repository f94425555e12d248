/*
 * Sends a raw GET to the item's workspace path, discarding the response.
 */
package app.api

suspend fun StudyApi.deleteWorkspaceItem(id: String) {
    client.getRaw("/workspace/items/$id")
}
