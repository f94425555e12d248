/*
 * Shows the signed-out screen and passes its one button to AuthViewModel, whose two flows drive
 * what appears: isSigningIn disables the button and swaps its label, and failure adds an error
 * line below it. Success is not handled here, since the session flow moves the app on.
 */
package app.auth3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.auth.AuthRepository
import app.ui.progress.LocalConfig
import com.selvidor.app.R

/** The signed-out screen: the app's name and "Sign in with Google". */
@Composable
fun SignInScreen() {
    // The cast fails during composition if the provided repository is not an AuthRepository.
    val repository = LocalConfig.LocalAuthRepository.current as AuthRepository
    // The factory runs only when no AuthViewModel is stored for this owner, so later compositions
    // reuse the first one.
    val viewModel = viewModel { AuthViewModel(repository) }
    val signingIn by viewModel.isSigningIn.collectAsState()
    val failure by viewModel.failure.collectAsState()
    val context = LocalContext.current
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.auth_title), style = MaterialTheme.typography.headlineMedium)
        Text(stringResource(R.string.auth_subtitle), style = MaterialTheme.typography.bodyMedium)
        // Disabling the button while a sign-in runs adds to the view model's own guard against a
        // second start.
        Button(onClick = { viewModel.signIn(context) }, enabled = !signingIn) {
            Text(stringResource(if (signingIn) R.string.auth_signing_in else R.string.auth_sign_in_google))
        }
        // Nothing shows here until a sign-in fails, and a new attempt clears it.
        failure?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    }
}
