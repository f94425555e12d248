package app.home.snapshot

import app.api.AvailableDay

/** The notification calls behind the bell: the list, marking read, the unread count. */
interface PlanRepository {
    suspend fun fetchDay(day: Int): Result<AvailableDay>
    suspend fun refreshPlans(): Result<Unit>
    suspend fun fetchPlanById(notificationId: String): Result<Unit>
    suspend fun fetchSettings(): Result<String>
}
