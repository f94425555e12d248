package app.compose.lambda

import androidx.activity.q_2

/**
 * The back callback a back handler registers (an OnBackPressedCallback): StatusBarStyler sets its
 * enabled flag, DispatchRunnable removes it from its dispatchers.
 */
abstract class BackCallback(enabled: Boolean) : q_2(enabled)
