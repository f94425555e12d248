package app.navigation

import androidx.navigation.NavHostController

/**
 * Navigation actions of the profile and the plan chat: kind 0 opens the teacher's exams (the
 * profile's teacher entry) when their route is registered, any other kind goes back.
 */
class TeacherRoleLambda(private val navController: NavHostController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // The teacher's exams open once their screen is in the navigation graph.
        if (kind != 0) navController.popBackStack()
        else if (navController.graph.matchDestination(TEACHER_ROUTE) != null) navController.navigate(TEACHER_ROUTE)
    }

    companion object {
        /** The teacher's exams (destination 19). */
        const val TEACHER_ROUTE = "teacher"
    }
}
