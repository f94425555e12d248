/*
 * Shorthand for a GET through request, sending no body.
 */
package app.api

suspend fun SelviDorApi.requestGet(path: String): String = request("GET", path, null)
