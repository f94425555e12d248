package com.selvidor.app.data.model

/** A quiz question's type; models keep it as its code (ordinal + 1). */
enum class QuizType {
    MCQ,
    TRUE_FALSE,
    SHORT_ANSWER,
    OPEN;

    /** The int code the models keep. */
    val code: Int get() = ordinal + 1
}
