package app.api

/** Fetches the current user from the /me endpoint as raw text. */
internal class FetchCurrentUser(private val client: ApiClient) : suspend () -> String {
    /**
     * Returns the response body as is; nothing is parsed here.
     */
    override suspend operator fun invoke(): String = client.getText("/me")
}
