/*
 * A zero-argument action that calls clear() on the loader and then launches shareQuizImage for the
 * given plan, page and title in the supplied scope. The clear runs synchronously before the
 * launch.
 */
package app.quiz

import android.content.Context
import app.chat.render.CoroutineScopeHolder as LoaderState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class StartFetchAction(
    private val loader: LoaderState,
    private val scope: CoroutineScope,
    private val context: Context,
    private val planId: Int,
    private val pageIndex: Int,
    private val title: String,
) : () -> Unit {
    override fun invoke() {
        loader.clear()
        val c = FetchPlanCoroutine(context, planId, pageIndex, title)
        scope.launch(block = c)
    }
}
