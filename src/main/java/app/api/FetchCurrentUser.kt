package app.api

/** Fetches the current user from the /me endpoint as raw text. */
internal class FetchCurrentUser(private val client: ApiClient) {
    /**
     * Returns the response body as is; nothing is parsed here.
     */
    suspend operator fun invoke(): String = client.getText("/me")
}
