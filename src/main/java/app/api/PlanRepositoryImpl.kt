/*
 * Implements PlanRepository over SelviDorApi by handing each call to a notification operation
 * built with this repository. runSafely turns the outcome into a Result, so failures other than
 * cancellation come back as values rather than as exceptions.
 */
package app.api

import app.home.snapshot.PlanRepository
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

// ── Default data layer ────────────────────────────────────────────────
class PlanRepositoryImpl(val api: SelviDorApi) : PlanRepository {
    // ── State ──
    private val _state = MutableStateFlow(0)
    /**
     * Exposes the same mutable flow as _state, which starts at 0, so callers can also write to it.
     */
    val state: MutableStateFlow<Int> = _state

    override suspend fun fetchDay(day: Int): Result<AvailableDay> = runSafely {
        // Loads notifications for the given day.
        loadNotifications(this, day)
    }

    override suspend fun refreshPlans(): Result<Unit> = runSafely {
        MarkAllNotificationsRead(this).invokeSuspend()
    }

    override suspend fun fetchPlanById(notificationId: String): Result<Unit> = runSafely {
        // The id goes to MarkNotificationRead, and the success value is Unit.
        MarkNotificationRead(this, notificationId).invokeSuspend()
    }

    override suspend fun fetchSettings(): Result<String> = runSafely {
        // Returns the unread notification count as a decimal string.
        fetchUnreadCount().toString()
    }

    // Cancellation is rethrown; any other exception becomes a failed Result.
    suspend fun <T> runSafely(block: suspend () -> T): Result<T> = try {
        Result.success(block())
    } catch (e: CancellationException) {
        // Rethrowing lets coroutine cancellation keep propagating instead of being reported as a
        // failure.
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }
}
