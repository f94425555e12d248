@file:JvmName("PlanSummaries")

package app.planner.model

/**
 * A plan of the plan list, built from named fields as the plan list parser gives them; the status
 * is kept as its code.
 */
fun PlanSummary(
    id: String,
    title: String,
    status: PlanStatus,
    dayCount: Int,
    daysDone: Int,
    daysSkipped: Int,
    dailyMinutes: Int,
    minutesTotal: Int,
    minutesDone: Int,
    percent: Int,
    blocksTotal: Int,
    blocksDone: Int,
    nextSessionId: String?,
    nextDayIndex: Int?,
    nextUnlockAt: String?,
    reflowedAt: String?,
    createdAt: String,
): PlanSummary = PlanSummary(
    id, title, status.code, dayCount, daysDone, daysSkipped, dailyMinutes, minutesTotal, minutesDone,
    percent, blocksTotal, blocksDone, nextSessionId, nextDayIndex, nextUnlockAt, reflowedAt, createdAt,
)
