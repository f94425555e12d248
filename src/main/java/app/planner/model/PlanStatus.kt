package app.planner.model

/**
 * A plan's status. Models keep it as its code (ordinal + 1: 1 active, 2 paused, 3 completed,
 * 4 archived, as the planner sheet shows them); [wire] is the server's spelling.
 */
enum class PlanStatus(val wire: String) {
    ACTIVE("active"),
    PAUSED("paused"),
    COMPLETED("completed"),
    ARCHIVED("archived");

    /** The same spelling, under the name the plan list parser reads. */
    val apiValue: String get() = wire

    /** The int code the models keep. */
    val code: Int get() = ordinal + 1
}
