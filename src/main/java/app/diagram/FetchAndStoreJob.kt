/*
 * Fetches a string for the current input and stores it in output on success, or sets failed on
 * error. On failure, output keeps its old value.
 */
package app.diagram

internal class FetchAndStoreJob(
    private val fetcher: suspend (String) -> Result<String>,
    private val input: androidx.compose.runtime.MutableState<String>,
    private val output: androidx.compose.runtime.MutableState<String?>,
    private val failed: androidx.compose.runtime.MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        val r = fetcher(input.value)
        r.onSuccess { output.value = it }
        r.onFailure { failed.value = true }
    }
}
