package app.api

/**
 * A failed backend or auth call. [statusCode] is the HTTP status (0 when the call never got one:
 * a transport failure or a local check), [errorCode] the machine-readable code from the error
 * body, if any; the message is the user-facing text.
 */
class AuthApiException(
    @JvmField val statusCode: Int,
    @JvmField val errorCode: String?,
    statusMessage: String,
) : Exception(statusMessage) {
    /** The error code under its shorter name. */
    val code: String? get() = errorCode
}
