package widgets

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.runComposable
import app.planner.content.MutableState
import theme.AppColors

/** The scope sheet's error: the text [message] holds, in the error colour ([changed] is unused). */
class MessageContent(
    @Suppress("UNUSED_PARAMETER") changed: Int,
    private val colors: AppColors,
    private val message: MutableState<String?>,
) : (Any?, app.planner.content.Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: app.planner.content.Composer, flags: Int) =
        (composer as androidx.compose.runtime.Composer).runComposable {
            Text(message.value.orEmpty(), color = colors.error, style = MaterialTheme.typography.bodySmall)
        }
}
