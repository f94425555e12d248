package app.navigation

import androidx.navigation.NavHostController

/**
 * Navigation actions of the profile and the plan chat: kind 0 opens the teacher's exams (the
 * profile's teacher entry), any other kind goes back.
 */
class TeacherRoleLambda(private val navController: NavHostController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) navController.navigate(TEACHER_ROUTE) else navController.popBackStack()
    }

    companion object {
        /** The teacher's exams (destination 19). */
        const val TEACHER_ROUTE = "teacher"
    }
}
