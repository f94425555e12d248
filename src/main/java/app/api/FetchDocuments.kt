package app.api

/** Fetches the document list as raw text. */
internal class FetchDocuments(private val client: ApiClient) : suspend () -> String {
    /**
     * Returns the raw response body; nothing is parsed here.
     */
    override suspend operator fun invoke(): String = client.getText("/documents")
}
