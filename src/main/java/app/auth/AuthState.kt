package app.auth

import app.api.AuthSession
import app.planner.model.PaymentRecord

/** Whether someone is signed in, as the app's screens see it. */
sealed class AuthState {
    /** Before the stored session has been looked at. */
    object Initial : AuthState()

    /** Signed in; [plans] are the account's payments once the profile has loaded them. */
    data class Authenticated(val session: AuthSession, val plans: UserPlans? = null) : AuthState()

    object LoggedOut : AuthState()
}

typealias Authenticated = AuthState.Authenticated

/** The account's payments (subscription requests), as the profile lists them. */
typealias UserPlans = List<PaymentRecord>

typealias LoggedOut = AuthState.LoggedOut

/** The session state under the name the profile's view model maps it by. */
typealias SessionState = AuthState
