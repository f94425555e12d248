/*
 * Calls getRaw on the agent memory path and ignores what it returns.
 */
package app.api

suspend fun fetchMemory(client: ApiClient) {
    client.getRaw("/agent/memory")
}
