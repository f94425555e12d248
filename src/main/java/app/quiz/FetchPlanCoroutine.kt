package app.quiz

import android.content.Context
import com.selvidor.app.feature.planner.shareQuizImage
import kotlinx.coroutines.CoroutineScope

/** Coroutine body launched by [StartFetchAction]. */
fun FetchPlanCoroutine(
    context: Context,
    planId: Int,
    pageIndex: Int,
    title: String,
): suspend CoroutineScope.() -> Unit = {
    shareQuizImage(context, planId, pageIndex, title)
}
