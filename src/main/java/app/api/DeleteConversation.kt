/*
 * Sends the conversation's agent path through client.getRaw and discards the response.
 */
package app.api

suspend fun ExamRemoteRepository.deleteConversation(conversationId: String) {
    client.getRaw("/agent/conversations/$conversationId")
}
