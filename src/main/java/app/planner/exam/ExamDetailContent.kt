/*
 * Wraps one call to PlannerComponents.LabeledButton in a composable lambda object. Every argument
 * is held as a field, so the call is made later with whatever composer the object is invoked with.
 */
package app.planner.exam

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.Modifier
import com.selvidor.app.feature.planner.PlannerComponents
import androidx.compose.runtime.Composer

internal class ExamDetailContent(
    private val title: String,
        private val style: ImageVector,
        private val startTime: Long,
        private val endTime: Long,
        private val hint: String?,
        private val subtitle: String,
        private val onAction: (String?, String) -> Unit,
        private val modifier: Modifier,
        private val flags: Int,
        private val extraFlags: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // The changed argument of invoke is ignored. changed0 is the stored flags with its lowest
        // bit forced on, so 4 becomes 5 and 5 stays 5, while extraFlags is passed through
        // unchanged.
        PlannerComponents.LabeledButton(
            title = title,
            style = style,
            startTime = startTime,
            endTime = endTime,
            hint = hint,
            subtitle = subtitle,
            onAction = onAction,
            modifier = modifier,
            composer = composer,
            changed0 = flags or 1,
            changed1 = extraFlags
        )
    }
}
