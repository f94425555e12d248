package app.auth3

import android.content.Context
import app.api.AuthApiException
import app.locale.LocaleManager
import com.selvidor.app.R
import kotlinx.coroutines.CoroutineScope

/**
 * Signs in through the auth repository (Google credential, then the session exchange). Success
 * needs nothing here: the session flow turns Authenticated and the app opens the main screen. A
 * failure is shown on the sign-in screen.
 */
suspend fun CoroutineScope.SignInCoroutine(viewModel: AuthViewModel, context: Context) {
    try {
        viewModel.repository.signIn(context).onFailure { error ->
            viewModel.failure.value = error.message?.takeIf { it.isNotBlank() && error is AuthApiException }
                ?: LocaleManager.getString(R.string.err_generic_transport)
        }
    } finally {
        viewModel.isSigningIn.value = false
    }
}
