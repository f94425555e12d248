package layout

/** A planner section's colours: its container colour (a Color's packed value). */
class ComposableListResult(@JvmField val containerColor: Long)
