// Minimal shape of androidx.credentials.exceptions.NoCredentialException (see androidx/credentials).
package androidx.credentials.exceptions

open class GetCredentialException(val type: String, message: CharSequence?) : Exception(message?.toString())

class NoCredentialException(message: CharSequence? = null) :
    GetCredentialException("android.credentials.GetCredentialException.TYPE_NO_CREDENTIAL", message)
// Stands in for androidx.credentials.exceptions: the failure the sign-in code catches when no
// credential is available.
package androidx.credentials.exceptions

abstract class GetCredentialException(val type: String, val errorMessage: CharSequence?) : Exception(errorMessage?.toString())

class NoCredentialException(errorMessage: CharSequence? = null) :
    GetCredentialException("android.credentials.GetCredentialException.TYPE_NO_CREDENTIAL", errorMessage)
