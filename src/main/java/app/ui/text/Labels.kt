package app.ui.text

/** Page numbers as the labels shown for them. */
fun pageLabels(pages: List<Int>): List<String> = pages.map { it.toString() }

/** Labels joined into one line, separated by commas. */
fun joinLabels(labels: List<String>): String = labels.joinToString(", ")
