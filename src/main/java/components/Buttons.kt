package components

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.runComposable
import androidx.compose.ui.Modifier
import com.selvidor.app.feature.agent.AgentComposableLambda

/** The app's buttons that callers reach in compiled form (composer and flags passed by hand). */
object Buttons {
    /**
     * A filled button labelled [text] that runs [onClick] while [enabled]; a modifier not
     * given comes as null ([default] is handed on to the restart lambda).
     */
    @JvmStatic
    fun FilledActionButton(
        changed: Int,
        default: Int,
        composer: Composer?,
        modifier: Modifier?,
        text: String,
        onClick: () -> Unit,
        enabled: Boolean,
    ) {
        val impl = composer as b0.z_2
        impl.j0(1960213744)
        val shown = modifier ?: Modifier
        impl.runComposable { Button(onClick = onClick, modifier = shown, enabled = enabled) { Text(text) } }
        impl.y()?.d = AgentComposableLambda(text, enabled, shown, onClick, changed, default, 1) as Function2<*, *, *>
    }
}
