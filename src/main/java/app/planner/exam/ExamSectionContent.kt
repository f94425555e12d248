/*
 * Packs the arguments of PlannerComponents.ExamListContent, namely the optional course list and
 * title, the selected ids and six callbacks, into a lambda object that makes the call when invoked
 * with a composer.
 */
package app.planner.exam

import androidx.compose.runtime.Composer
import app.planner.model.TeacherExamSummary
import com.selvidor.app.feature.planner.PlannerComponents

internal class ExamSectionContent(
    private val courses: List<TeacherExamSummary>?,
    private val title: String?,
    private val selectedIds: Set<String>,
    private val onSelect: () -> Unit,
    private val onToggle: (String) -> Unit,
    private val onSave: (String) -> Unit,
    private val onDismiss: () -> Unit,
    private val onRetry: () -> Unit,
    private val onClear: () -> Unit,
    private val flags: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // The changed value of invoke is dropped, and changed is the stored flags with bit 0 set,
        // so for example 2 becomes 3 and 3 stays 3.
        PlannerComponents.ExamListContent(
            courses = courses,
            title = title,
            selectedIds = selectedIds,
            onSelect = onSelect,
            onToggle = onToggle,
            onSave = onSave,
            onDismiss = onDismiss,
            onRetry = onRetry,
            onClear = onClear,
            composer = composer,
            changed = flags or 1
        )
    }
}
