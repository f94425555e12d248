package selection

/** A list's multi-selection: whether it is active (a long press started it) and the chosen ids. */
class SelectionModel(val isSelecting: Boolean, val selectedIds: Set<String>)

/** One row's part of a selection: whether one is active, and whether this row is chosen. */
class SelectionState(val isSelecting: Boolean, val isSelected: Boolean)
