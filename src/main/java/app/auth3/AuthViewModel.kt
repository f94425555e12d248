package app.auth3

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The sign-in screen's state: whether a sign-in is running, and the last one's failure. */
class AuthViewModel(val repository: AuthRepository) : ViewModel() {
    val isSigningIn = MutableStateFlow(false)

    /** The message of the last failed sign-in; cleared when a new one starts. */
    val failure = MutableStateFlow<String?>(null)

    /**
     * Starts a sign-in unless one is running. The flag is set before the launch, so a second tap
     * before the coroutine runs starts nothing.
     */
    fun signIn(context: Context) {
        if (isSigningIn.value) return
        failure.value = null
        isSigningIn.value = true
        viewModelScope.launch { SignInCoroutine(this@AuthViewModel, context) }
    }
}
