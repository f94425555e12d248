/*
 * Draws one field label of the exam form as text. labelIndex picks the position, and isCourse
 * picks between two label sets: course, teacher name, school and school admin, or university
 * course, instructor, university and college.
 */
package app.planner.exam

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.runComposable
import com.selvidor.app.R
import app.compose.lambdas.stringResource

private class RoleLabel(
    private val labelIndex: Int,
    private val isCourse: Boolean
) : Function2<Composer?, Int, Unit> {

    @Composable
    private fun renderLabel(composer: Composer?, index: Int) {
        // Indexes 0 to 2 each pick a fixed pair. Any other value, negatives included, falls to the
        // last pair, so labelIndex 7 with isCourse false shows the college label.
        when (labelIndex) {
            0 -> {
                val text = if (isCourse) {
                    stringResource(R.string.teacher_exam_course, composer)
                } else {
                    stringResource(R.string.teacher_exam_course_university, composer)
                }
                Text(text)
            }
            1 -> {
                val text = if (isCourse) {
                    stringResource(R.string.teacher_exam_teacher_name, composer)
                } else {
                    stringResource(R.string.teacher_exam_instructor, composer)
                }
                Text(text)
            }
            2 -> {
                val text = if (isCourse) {
                    stringResource(R.string.teacher_exam_school, composer)
                } else {
                    stringResource(R.string.teacher_exam_university, composer)
                }
                Text(text)
            }
            else -> {
                val text = if (isCourse) {
                    stringResource(R.string.teacher_exam_school_admin, composer)
                } else {
                    stringResource(R.string.teacher_exam_college, composer)
                }
                Text(text)
            }
        }
    }

    override fun invoke(composer: Composer?, changed: Int) {
        // The composer is force-unwrapped, so a null composer throws before the label is drawn.
        composer!!.runComposable { renderLabel(composer, changed) }
    }
}
