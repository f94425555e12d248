package app.planner.exam

/** A choice offered in an exam's pickers: the [label] it shows and puts in the field when picked. */
data class ExamOption(val label: String)
