package app.table

/** A table's padding on each side, in dp. */
const val TablePadding: Float = 16f
