package app.auth

import app.api.AuthSession

/** Whether someone is signed in, as the app's screens see it. */
sealed class AuthState {
    /** Before the stored session has been looked at. */
    object Initial : AuthState()

    data class Authenticated(val session: AuthSession) : AuthState()

    object LoggedOut : AuthState()
}

typealias Authenticated = AuthState.Authenticated

typealias LoggedOut = AuthState.LoggedOut

/** The session state under the name the profile's view model maps it by. */
typealias SessionState = AuthState
