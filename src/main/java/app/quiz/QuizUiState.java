/*
 * Immutable snapshot of the quiz screen: phase, quiz, answers, result, submitting flag, error
 * text, level change and countRaised. equals, hashCode and toString all cover the same eight
 * fields in declaration order. New states come from the constructors or from the static copy,
 * which uses a bitmask to choose which fields to keep from an existing state. allAnswered derives
 * readiness for submission from quiz and answers.
 */
package app.quiz;

import app.planner.model.Quiz;
import app.planner.model.QuizAnswer;
import app.planner.model.QuizQuestion;
import app.planner.model.QuizResult;

import com.selvidor.app.feature.planner.PlannerComposables;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * UI state for the quiz loop. Answers are kept as a map keyed by question id.
 */
public final class QuizUiState
{
	public final QuizPhase phase;

	public final Quiz quiz;

	/**
	 * Keys are question ids and values are QuizAnswer objects, as read by allAnswered; a question
	 * with no entry counts as unanswered.
	 */
	public final Map answers;

	public final QuizResult result;

	public final boolean submitting;

	public final String error;

	/** If this submission changed the lesson's level, the net direction. */
	public final LevelChange levelChange;

	public final boolean countRaised;

	/** Whether every question has an MCQ option picked or non-blank text typed. */
	public final boolean allAnswered()
	{
		Quiz q = quiz;
		// With no quiz loaded the result is false, whatever answers holds.
		if (q != null)
		{
			List questions = q.questions;
			boolean allResolved = true;
			// An empty question list skips the loop and leaves allResolved true, so a quiz with no
			// questions counts as fully answered.
			if (!(questions instanceof Collection) || !questions.isEmpty())
			{
				Iterator iterator = questions.iterator();
				while (iterator.hasNext())
				{
					// An answer counts if answerIndex is non-null, or if attemptedText is non-null
					// and d7.k_2.z2 returns false for it. The loop stops at the first question
					// that fails.
					QuizAnswer quizAnswer = (QuizAnswer) answers.get(((QuizQuestion) iterator.next()).id);
					boolean z2 = ((quizAnswer != null ? quizAnswer.answerIndex : null) != null)
							|| !(((quizAnswer != null ? quizAnswer.attemptedText : null) == null)
									|| d7.k_2.z2(quizAnswer.attemptedText));
					if (!z2)
					{
						allResolved = false;
						break;
					}
				}
			}
			if (allResolved)
			{
				return true;
			}
		}
		return false;
	}

	public QuizUiState(QuizPhase quizPhase, Quiz quiz, Map map, QuizResult quizResult, boolean z,
			String str, LevelChange levelChange, boolean z2)
	{
		// phase, answers and levelChange must be non-null; quiz, result and error may be null.
		PlannerComposables.checkNotNullParameter(quizPhase, "phase");
		PlannerComposables.checkNotNullParameter(map, "answers");
		PlannerComposables.checkNotNullParameter(levelChange, "levelChange");
		phase = quizPhase;
		this.quiz = quiz;
		answers = map;
		result = quizResult;
		submitting = z;
		error = str;
		this.levelChange = levelChange;
		countRaised = z2;
	}

	public QuizUiState(QuizPhase quizPhase, Quiz quiz, String str, LevelChange levelChange, boolean z,
			int i2)
	{
		// Each set bit of i2 replaces one argument with a default: 1 gives GENERATING, 2 a null
		// quiz, 4 an empty answers map, 32 a null error, 64 NONE and 128 false. result is always
		// null and submitting always false. For example, i2 = 5 gives phase GENERATING and empty
		// answers, and takes quiz, error, levelChange and the flag from the arguments.
		this((i2 & 1) != 0 ? QuizPhase.GENERATING : quizPhase, (i2 & 2) != 0 ? null : quiz,
				(i2 & 4) != 0 ? java.util.Collections.emptyMap() : null, null, false,
				(i2 & 32) != 0 ? null : str,
				(i2 & 64) != 0 ? LevelChange.NONE : levelChange, (i2 & 128) != 0 ? false : z);
	}

	@Override
	public final boolean equals(Object object)
	{
		// Enum fields and booleans are compared directly, and the nullable or object fields go
		// through equalsNullSafe.
		if (this == object)
		{
			return true;
		}
		if (!(object instanceof QuizUiState))
		{
			return false;
		}
		QuizUiState state = (QuizUiState) object;
		if (phase != state.phase)
		{
			return false;
		}
		if (!PlannerComposables.equalsNullSafe(quiz, state.quiz))
		{
			return false;
		}
		if (!PlannerComposables.equalsNullSafe(answers, state.answers))
		{
			return false;
		}
		if (!PlannerComposables.equalsNullSafe(result, state.result))
		{
			return false;
		}
		if (submitting != state.submitting)
		{
			return false;
		}
		if (!PlannerComposables.equalsNullSafe(error, state.error))
		{
			return false;
		}
		if (levelChange != state.levelChange)
		{
			return false;
		}
		return countRaised == state.countRaised;
	}

	@Override
	public final int hashCode()
	{
		// Folds the fields with multiplier 31 in the same order equals checks them. Null fields
		// add 0 and booleans add 1 or 0, so states that are equal hash the same.
		int hashCode = phase.hashCode() * 31;
		Quiz quiz = this.quiz;
		int hashCode2 = (quiz == null ? 0 : quiz.hashCode());
		int hashCode3 = (answers.hashCode() + ((hashCode + hashCode2) * 31)) * 31;
		QuizResult quizResult = result;
		int z = submitting ? 1 : 0;
		int hashCode4 = (((hashCode3 + (quizResult == null ? 0 : quizResult.hashCode()))
				* 31) + z)
				* 31;
		String str = error;
		int hashCode5 = (((hashCode4 + (str == null ? 0 : str.hashCode())) * 31)
				+ levelChange.hashCode())
				* 31;
		int i2 = countRaised ? 1 : 0;
		if (i2 != 0)
		{
			i2 = 1;
		}
		return hashCode5 + i2;
	}

	@Override
	public final String toString()
	{
		StringBuilder sb2 = new StringBuilder("QuizUiState(phase=").append(phase).append(", quiz=").append(quiz)
				.append(", answers=")
				.append(answers).append(", result=").append(result).append(", submitting=")
				.append(submitting)
				.append(", error=").append(error).append(", levelChange=").append(levelChange)
				.append(", countRaised=");
		sb2.append(countRaised).append(")");
		return sb2.toString();
	}

	public static QuizUiState copy(QuizUiState quizUiState, QuizPhase quizPhase, Map map,
			QuizResult quizResult,
			boolean z, String str, int i2)
	{
		// A set bit keeps the old field and a clear bit takes the argument. For quiz, levelChange
		// and countRaised a clear bit gives null, null and false instead. For example, i2 = 254
		// keeps everything except phase, which comes from quizPhase.
		QuizPhase quizPhase2 = (i2 & 1) != 0 ? quizUiState.phase : quizPhase;
		Quiz quiz = (i2 & 2) != 0 ? quizUiState.quiz : null;
		Map map2 = (i2 & 4) != 0 ? quizUiState.answers : map;
		QuizResult quizResult2 = (i2 & 8) != 0 ? quizUiState.result : quizResult;
		boolean z2 = (i2 & 16) != 0 ? quizUiState.submitting : z;
		String str2 = (i2 & 32) != 0 ? quizUiState.error : str;
		LevelChange levelChange = (i2 & 64) != 0 ? quizUiState.levelChange : null;
		boolean z3 = (i2 & 128) != 0 ? quizUiState.countRaised : false;
		// Dereferences quizUiState so that a null source fails here with NullPointerException.
		quizUiState.getClass();
		PlannerComposables.checkNotNullParameter(quizPhase2, "phase");
		PlannerComposables.checkNotNullParameter(map2, "answers");
		// If bit 64 is clear, levelChange is null at this point and this check throws.
		PlannerComposables.checkNotNullParameter(levelChange, "levelChange");
		return new QuizUiState(quizPhase2, quiz, map2, quizResult2, z2, str2, levelChange, z3);
	}
}
