/*
 * Wraps one of several view model actions as a zero-argument callable reference chosen by an
 * integer kind. The constructor gives FunctionReferenceImpl the receiver, owning class, method
 * name and signature, so the reference reports a matching method. invokeAction performs the action
 * itself, either by calling the view model or by writing its state directly. The kind has to match
 * the receiver's real class, since every branch of invokeAction casts the receiver to the class
 * chosen here.
 */
package com.selvidor.app.feature.planner

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch
import app.planner.model.ReviewItem

class PlannerCallbackRef(
    val kind: Int,
    viewModel: ViewModel
) : FunctionReferenceImpl(
    0,
    viewModel,
    when (kind) {
        /**
         * These ranges must line up with the casts in invokeAction; kinds 0 to 2, and any value
         * not listed, map to PlanViewModel.
         */
        3, 4, 5, 6 -> PlannerViewModel2::class.java
        7, 8, 9 -> PlanEditorViewModel::class.java
        10, 11, 12, 13 -> PlannerQuizViewModel::class.java
        14, 15, 16, 17, 18, 19 -> PlannerViewModel::class.java
        else -> PlanViewModel::class.java
    },
    when (kind) {
        // The reported name is not always what runs: kind 3 reports refresh but calls load(false),
        // and kind 6 reports consumeMessage but clears errorState.
        3, 7, 16 -> "refresh"
        4, 5, 8, 10, 17, 18 -> "retry"
        6, 9, 13, 19 -> "consumeMessage"
        11 -> "submit"
        12 -> "next"
        14 -> "takeQuiz"
        15 -> "consumeCompletion"
        else -> "start"
    },
    when (kind) {
        3, 7, 16 -> "refresh()V"
        4, 5, 8, 10, 17, 18 -> "retry()V"
        6, 9, 13, 19 -> "consumeMessage()V"
        11 -> "submit()V"
        12 -> "next()V"
        14 -> "takeQuiz()V"
        15 -> "consumeCompletion()V"
        else -> "start()V"
    },
    0
), () -> Any? {

    override fun invoke() {
        invokeAction()
    }

    fun invokeAction() {
        when (kind) {
            0, 1, 2 -> (receiver as PlanViewModel).start()
            3 -> (receiver as PlannerViewModel2).load(false)
            4, 5 -> (receiver as PlannerViewModel2).load(true)
            6 -> (receiver as PlannerViewModel2).errorState.value = null
            7 -> (receiver as PlanEditorViewModel).load(false)
            8 -> (receiver as PlanEditorViewModel).load(true)
            9 -> (receiver as PlanEditorViewModel).uiState.value = null
            10 -> {
                val quizViewModel = receiver as PlannerQuizViewModel
                quizViewModel.viewModelScope.launch(block = QuizRetryCoroutine(quizViewModel, null))
            }
            11 -> {
                val quizViewModel = receiver as PlannerQuizViewModel
                val stateFlow = quizViewModel.state
                val value = stateFlow.value
                // Submit acts only while state holds a PlannerScreenState; any other value makes
                // it a no-op.
                val current: PlannerScreenState? = if (value is PlannerScreenState) value else null
                if (current != null) {
                    val questions = current.quiz.questions
                    // getOrNull gives null for an index past the last question, so an out-of-range
                    // index stops the submit.
                    val question = questions.getOrNull(current.index) as ReviewItem?
                    if (question != null) {
                        val answer = current.selected
                        if (answer != null) {
                            val answerIndex: Int = answer
                            // Setting submitting before the launch means a second tap during the
                            // request, or after feedback arrives, does nothing.
                            if (!current.submitting && current.feedback == null) {
                                stateFlow.value = current.copy(submitting = true)
                                quizViewModel.viewModelScope.launch(
                                    block = QuizSubmitCoroutine(quizViewModel, question, answerIndex, null)
                                )
                            }
                        }
                    }
                }
            }
            12 -> {
                val stateFlow = (receiver as PlannerQuizViewModel).state
                val value = stateFlow.value
                val current: PlannerScreenState? = if (value is PlannerScreenState) value else null
                // Advancing needs feedback for the current question, then moves the index by one
                // and clears the selection and feedback, e.g. index 2 becomes 3.
                if (current != null && current.feedback != null) {
                    stateFlow.value = current.copy(index = current.index + 1, selected = null, feedback = null)
                }
            }
            13 -> (receiver as PlannerQuizViewModel).message.value = null
            14 -> (receiver as PlannerViewModel).takeQuiz()
            15 -> (receiver as PlannerViewModel).uiState.value = null
            16 -> (receiver as PlannerViewModel).refresh(false)
            17, 18 -> (receiver as PlannerViewModel).refresh(true)
            else -> (receiver as PlannerViewModel).errorState.value = null
        }
    }
}
