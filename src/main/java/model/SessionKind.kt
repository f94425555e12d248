package model

/** What a study action on the home screen opens: the chat, or one of the generated kinds. */
enum class SessionKind { CHAT, SUMMARY, QUIZ, DIAGRAM }

/** One study action offered on the home screen. */
class SessionOption(val kind: SessionKind)
