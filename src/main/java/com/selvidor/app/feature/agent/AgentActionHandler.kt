/*
 * Runs one of three click actions, chosen by which constructor built the handler. Each constructor
 * fixes mode and fills the same fields, but the types and roles of those values differ per mode,
 * and invoke casts them back according to mode. Mode 0 reads five string states at click time and
 * launches SubmitOnboardingProfile through e7.x.E0. Mode 1 sets two Boolean states, wraps the
 * other values in a FetchResultJob and launches it on the stored scope. Mode 2 checks the typed
 * page scope and then either passes a result to the label callback or writes a localized message
 * into errorState.
 */
package com.selvidor.app.feature.agent

import com.selvidor.app.R
import com.selvidor.app.feature.planner.parseInt
import app.diagram.FetchResultJob
import locale.LocaleManager
import app.planner.model.DiagramThemeOption
import app.planner.model.PageScope
import pagescope.ErrorText
import pagescope.PlannerViewModelMode
import app.chat.render.ScopedOk
import kotlinx.coroutines.launch

/**
 * Click handler shared by three actions: submitting the onboarding profile (mode 0),
 * starting the fetch job (mode 1) and confirming a page scope (mode 2).
 */
class AgentActionHandler : () -> Unit {
  /**
   * Set only by the constructors: the first sets 1, the second 0 and the third 2; invoke handles 0
   * and 1 and sends every other value to the page-scope branch.
   */
  val mode: Int
  /**
   * The Any? fields hold different types per mode, so a handler whose values do not match its mode
   * fails with ClassCastException in invoke.
   */
  val scope: Any?
  val universityState: b0.i1_2<*>
  /**
   * Holds a String in mode 0, is written false and handed to the job as a Boolean state in mode 1,
   * and holds the single-page text in mode 2.
   */
  val majorState: b0.i1_2<*>
  /**
   * Holds the suspend fetch function in mode 1, a p0.e_2 in mode 0, and the document page count in
   * mode 2; a null count turns off the upper-bound checks.
   */
  val callback: Any?
  val label: Any?
  val errorState: Any?
  val yearState: b0.i1_2<*>
  /**
   * Holds a String in mode 0, is passed to the job as a String? state in mode 1, and holds the
   * range end text in mode 2.
   */
  val goalsState: b0.i1_2<*>

  constructor(
    scope: e7.w,
    universityState: b0.i1_2<*>,
    majorState: b0.i1_2<*>,
    callback: v6.f_2<*, *, *, *>,
    label: String,
    errorState: DiagramThemeOption,
    yearState: b0.i1_2<*>,
    goalsState: b0.i1_2<*>,
  ) {
    this.mode = 1
    this.scope = scope
    this.universityState = universityState
    this.majorState = majorState
    this.callback = callback
    this.label = label
    this.errorState = errorState
    this.yearState = yearState
    this.goalsState = goalsState
  }

  constructor(
    scope: g6.s_2,
    callback: p0.e_2,
    label: AgentViewModel,
    universityState: b0.i1_2<*>,
    majorState: b0.i1_2<*>,
    yearState: b0.i1_2<*>,
    goalsState: b0.i1_2<*>,
    errorState: b0.i1_2<*>,
  ) {
    this.mode = 0
    this.scope = scope
    this.callback = callback
    this.label = label
    this.universityState = universityState
    this.majorState = majorState
    this.yearState = yearState
    this.goalsState = goalsState
    this.errorState = errorState
  }

  /**
   * The parameter order differs from the field order, so the page count comes first even though it
   * is stored in callback.
   */
  constructor(
    callback: Int?,
    scope: g6.s_2,
    label: (PageScope?) -> Unit,
    universityState: b0.i1_2<*>,
    majorState: b0.i1_2<*>,
    yearState: b0.i1_2<*>,
    goalsState: b0.i1_2<*>,
    errorState: b0.i1_2<*>,
  ) {
    this.mode = 2
    this.callback = callback
    this.scope = scope
    this.label = label
    this.universityState = universityState
    this.majorState = majorState
    this.yearState = yearState
    this.goalsState = goalsState
    this.errorState = errorState
  }

  @Suppress("UNCHECKED_CAST")
  override fun invoke() {
    when (this.mode) {
      0 -> {
        (this.scope as g6.s_2).a()
        p0.e_2.a(this.callback as p0.e_2)
        val viewModel = this.label as AgentViewModel
        val university = this.universityState.value as String
        val major = this.majorState.value as String
        val year = this.yearState.value as String
        val goals = this.goalsState.value as String
        // In mode 0 errorState holds a String state, and its value is submitted as the last
        // profile argument.
        val style = (this.errorState as b0.i1_2<*>).value as String
        // Submits the onboarding profile on the view model's scope.
        e7.x.E0(
          i6.i_2.r0(viewModel),
          null,
          0,
          SubmitOnboardingProfile(viewModel, university, major, year, goals, style),
          3
        )
      }
      // The flags are written before the job is built, and the job receives these same state
      // objects instead of copies of their values.
      1 -> {
        (this.universityState as b0.i1_2<Any?>).value = true
        (this.majorState as b0.i1_2<Any?>).value = false
        @Suppress("UNCHECKED_CAST")
        val job = FetchResultJob(
          this.callback as suspend (String, String) -> Result<app.planner.model.RenderedDiagram>,
          this.label as String,
          this.errorState as DiagramThemeOption,
          this.yearState as androidx.compose.runtime.MutableState<String?>,
          this.goalsState as androidx.compose.runtime.MutableState<String?>,
          this.majorState as androidx.compose.runtime.MutableState<Boolean?>,
          this.universityState as androidx.compose.runtime.MutableState<Boolean?>,
        )
        (this.scope as e7.w).launch { job() }
      }
      else -> {
        val scopeMode = this.universityState.value as PlannerViewModelMode
        val single = this.majorState.value as String
        val from = this.yearState.value as String
        val to = this.goalsState.value as String
        val docPageCount = this.callback as Int?

        val result: Any = when (scopeMode) {
          // FULL yields ScopedOk(null), so the label callback receives null instead of a
          // PageScope.
          PlannerViewModelMode.FULL -> ScopedOk(null)
          PlannerViewModelMode.SINGLE -> {
            val page = parseInt(single)
            if (page == null) {
              // The localized context is preferred and the app context is the fallback; if both
              // are null, require throws IllegalArgumentException. Every error branch below
              // repeats this lookup.
              val context = LocaleManager.localizedContext ?: LocaleManager.appContext
              require(context != null) { "LocaleManager.init() must run before string() is used" }
              ErrorText(context.getString(R.string.cmp_scope_invalid_single_page))
            } else if (docPageCount != null && page > docPageCount) {
              val formatArgs = arrayOf<Any>(docPageCount.toString())
              val context = LocaleManager.localizedContext ?: LocaleManager.appContext
              require(context != null) { "LocaleManager.init() must run before string() is used" }
              ErrorText(context.getString(R.string.cmp_scope_doc_pages_only, *formatArgs))
            } else {
              ScopedOk(PageScope(page, page))
            }
          }
          PlannerViewModelMode.RANGE -> {
            val fromPage = parseInt(from)
            val toPage = parseInt(to)
            // Both ends must parse. Order is checked before size, and only toPage is compared to
            // the count: from 5 to 3 gives the order error, from 2 to 9 with a count of 8 gives
            // the page error, and from 2 to 8 is accepted.
            if (fromPage != null && toPage != null) {
              if (fromPage > toPage) {
                val context = LocaleManager.localizedContext ?: LocaleManager.appContext
                require(context != null) { "LocaleManager.init() must run before string() is used" }
                ErrorText(context.getString(R.string.cmp_scope_range_order))
              } else if (docPageCount != null && toPage > docPageCount) {
                val formatArgs = arrayOf<Any>(docPageCount.toString())
                val context = LocaleManager.localizedContext ?: LocaleManager.appContext
                require(context != null) { "LocaleManager.init() must run before string() is used" }
                ErrorText(context.getString(R.string.cmp_scope_doc_pages_only, *formatArgs))
              } else {
                ScopedOk(PageScope(fromPage, toPage))
              }
            } else {
              val context = LocaleManager.localizedContext ?: LocaleManager.appContext
              require(context != null) { "LocaleManager.init() must run before string() is used" }
              ErrorText(context.getString(R.string.cmp_scope_invalid_range))
            }
          }
        }
        // On success, scope.b() runs before the callback and errorState is left as it was; on
        // failure, only errorState changes.
        if (result is ScopedOk) {
          (this.scope as g6.s_2).b()
          (this.label as (PageScope?) -> Unit).invoke(result.value)
        } else if (result is ErrorText) {
          (this.errorState as b0.i1_2<Any?>).value = result.message
        }
      }
    }
  }
}
