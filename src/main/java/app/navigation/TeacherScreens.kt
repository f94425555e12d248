package app.navigation

import androidx.compose.runtime.Composable
import com.selvidor.app.feature.planner.PlannerComponents

// Destinations 19 and 20 (the teacher's exams) until their screens land in PlannerComponents:
// nothing is shown yet, and the profile's teacher entry only opens them once they are there.

/** The teacher's exams (destination 19): none shown yet. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun PlannerComponents.PlannerTeacherScreen(onCreated: () -> Any?, onOpenExam: (String) -> Unit) {}

/** One teacher exam (destination 20): not shown yet. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun PlannerComponents.TeacherExamDetailScreen(id: String, onBack: () -> Any?) {}
