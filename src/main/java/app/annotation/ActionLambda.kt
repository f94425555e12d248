/*
 * Bundles four no-argument actions in one function object, picked by kind and fed param: kind 0
 * returns the MemorySyncer's pending count plus 1 plus param, 1 removes index param from a
 * DisplayState, 2 writes param into a MutableState, and any other kind sets an
 * ExamSearchViewModel's current page.
 */
package app.annotation

import app.planner.exam.ExamSearchViewModel
import app.planner.exam.templates
import app.home.snapshot.DisplayState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.update

class ActionLambda(
  private val param: Int,
  private val captured: Any?,
  private val kind: Int,
) : () -> Any {
  constructor(captured: Any?, param: Int, kind: Int) : this(param, captured, kind)

  override fun invoke(): Any = when (kind) {
    0 -> (captured as MemorySyncer).pendingCount() + 1 + param
    1 -> {
      val list = captured as DisplayState
      // Indices outside the list are skipped, so nothing is removed and no exception is thrown.
      if (param in 0 until list.size) list.remove(param)
      Unit
    }
    2 -> {
      val cached = templates
      (captured as MutableState<Int>).value = param
      Unit
    }
    else -> {
      val fetch = captured as ExamSearchViewModel
      fetch.uiState.update { it.copy(currentPage = param) }
      Unit
    }
  }
}
