package app.planner.model

/** The four parts of a summary's style ([SummaryStyle]) a user picks one option of each. */
enum class StyleAxis { TEMPLATE, COLOR, FONT, SIZE }
