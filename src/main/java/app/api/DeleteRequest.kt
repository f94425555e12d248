/*
 * Issues request with method DELETE and returns the response text.
 */
package app.api

suspend fun ApiClient.deleteRequest(path: String): String =
    request(method = "DELETE", path = path)
