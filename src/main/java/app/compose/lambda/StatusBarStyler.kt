/*
 * Runs one of two side effects as a no-argument function. Kind 0 sets a back callback's enabled
 * flag and then calls its optional hook. Any other kind makes the activity's status and navigation
 * bars transparent and sets their icon style. invoke only forwards to perform, so both paths
 * behave the same whether called directly or through the function type.
 */
package app.compose.lambda

import android.app.Activity
import android.os.Build
import android.view.View
import androidx.activity.q_2
import compat.InsetsController
import graphics.ColorValue
import insets.LegacyInsetsController
import insets.ModernInsetsController
import support.ViewCallback

/**
 * Kind 0 sets the enabled flag of a back callback; any other kind styles the system bars of the
 * view's activity, with light bar icons when [enabled] is false.
 */
class StatusBarStyler(
    val target: Any,
    val enabled: Boolean,
    val kind: Int,
) : kotlin.jvm.internal.j_2(0), () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                perform()
                return Unit
            }

            else -> {
                perform()
                return Unit
            }
        }
    }

    fun perform() {
        when (kind) {
            0 -> {
                val callback: q_2 = target as BackCallback
                callback.a = enabled
                callback.c?.invoke()
            }

            else -> {
                val view = target as View
                val window = (view.context as Activity).window
                val color = ColorValue.Transparent
                window.statusBarColor = androidx.compose.ui.graphics.a_2.s(color)
                window.navigationBarColor = androidx.compose.ui.graphics.a_2.s(color)
                ViewCallback(view, 12)
                // The controller implementation is chosen by API level: ModernInsetsController
                // from API 30 up, LegacyInsetsController below. Both receive the same light
                // setting for the status and navigation bars.
                val controller: InsetsController = if (Build.VERSION.SDK_INT >= 30) {
                    ModernInsetsController(window)
                } else {
                    LegacyInsetsController(window)
                }
                val light = !enabled
                controller.setLightStatusBars(light)
                controller.setLightNavigationBars(light)
            }
        }
    }
}
