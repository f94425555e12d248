package app.quiz;

/** Where in the quiz loop the screen currently is. */
public enum QuizPhase
{
	/**
	 * A state is RESULT only when QuizResultObserver fires onResult.
	 */
	GENERATING, ANSWERING, RESULT, ERROR
}
