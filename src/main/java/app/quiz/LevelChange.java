package app.quiz;

/**
 * Direction in which a submission moved the quizzed lesson's difficulty level.
 */
public enum LevelChange
{
	/**
	 * NONE is the default in QuizUiState when no level change is passed.
	 */
	NONE, RAISED, LOWERED
}
