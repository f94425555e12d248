/*
 * Collects the whole exam editor state, namely the title, question and answer lists, a template
 * and many single-value fields, and passes it to a result callback on invoke. buildExamForm
 * receives the state holders themselves, and the title's value is read and trimmed only when
 * invoke runs. The callback therefore sees the title as it is at the moment of the action, not as
 * it was when this object was built.
 */
package app.planner.exam

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.planner.model.ExamTemplate

// Hands the trimmed title and the assembled form to the callback.
private class SaveAction(
    private val onResult: (String, Any?) -> Unit,
    private val title: MutableState<String>,
    private val questions: SnapshotStateList<*>,
    private val answers: SnapshotStateList<*>,
    private val template: ExamTemplate,
    private val courseName: MutableState<*>,
    private val teacherName: MutableState<*>,
    private val schoolName: MutableState<*>,
    private val university: MutableState<*>,
    private val instructor: MutableState<*>,
    private val college: MutableState<*>,
    private val schoolAdmin: MutableState<*>,
    private val subject: MutableState<*>,
    private val term: MutableState<*>,
    private val examDate: MutableState<*>,
    private val startTime: MutableState<*>,
    private val duration: MutableState<*>,
    private val totalScore: MutableState<*>,
    private val passingScore: MutableState<*>,
    private val questionCount: MutableState<*>,
    private val difficulty: MutableState<*>,
    private val examType: MutableState<*>,
    private val language: MutableState<*>,
    private val notes: MutableState<*>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        // Both kind branches make the same call with the same arguments, so kind does not change
        // the result.
        when (kind) {
            0 -> {
                // The title loses surrounding whitespace, so "  Midterm " becomes "Midterm"; an
                // all-space title becomes empty and is still handed on.
                onResult(
                    title.value.trim(),
                    buildExamForm(
                        questions, answers, template, courseName, teacherName, schoolName, university, instructor,
                        college, schoolAdmin, subject, term, examDate, startTime, duration, totalScore,
                        passingScore, questionCount, difficulty, examType, language, notes
                    )
                )
            }
            else -> {
                // The arguments are positional and most share the type MutableState<*>, so
                // swapping two of them would not be caught by the compiler.
                onResult(
                    title.value.trim(),
                    buildExamForm(
                        questions, answers, template, courseName, teacherName, schoolName, university, instructor,
                        college, schoolAdmin, subject, term, examDate, startTime, duration, totalScore,
                        passingScore, questionCount, difficulty, examType, language, notes
                    )
                )
            }
        }
    }
}
