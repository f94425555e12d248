// Minimal shape of androidx.credentials.exceptions.NoCredentialException (see androidx/credentials).
package androidx.credentials.exceptions

open class GetCredentialException(val type: String, message: CharSequence?) : Exception(message?.toString())

class NoCredentialException(message: CharSequence? = null) :
    GetCredentialException("android.credentials.GetCredentialException.TYPE_NO_CREDENTIAL", message)
