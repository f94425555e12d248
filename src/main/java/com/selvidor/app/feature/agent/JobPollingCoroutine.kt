package com.selvidor.app.feature.agent

import kotlinx.coroutines.delay

/**
 * Backend-job polling.
 *
 *  - Polls the job status with exponential backoff: 2s, 4s, 8s, then every
 *    10s, for up to 15 minutes in total.
 *  - A `ready` job with a url sets the attachment to `ready`, gives it the url
 *    and adds `viewer_url` to its meta. A `failed` job, or one that
 *    reports an error code, sets the attachment to `failed` and keeps the
 *    `error_code` in its meta.
 *  - When the time budget runs out first, the attachment is marked `failed`.
 */
class JobPollingCoroutine(
    val owner: AgentViewModel,
    val jobType: String,
    val jobId: String,
) {
    suspend operator fun invoke() {
        val startedAt = System.currentTimeMillis()
        var attempt = 0
        // The budget is checked before each wait, so the last poll can land up to one delay past
        // 900 000 ms.
        while (System.currentTimeMillis() - startedAt < 900_000L) {
            // Attempts 0, 1 and 2 wait 2s, 4s and 8s. Attempt 3 would be 16s and is clamped to
            // 10s. Capping the shift at 20 keeps the Long from overflowing.
            val waitMs = ((1L shl attempt.coerceIn(0, 20)) * 2_000L).coerceIn(2_000L, 10_000L)
            delay(waitMs)
            attempt++
            val status = (
                if (jobType == "summary_job") {
                    owner.planRemoteSource.fetchSummaryJobStatus(jobId)
                } else owner.planRemoteSource.fetchPlanJobStatus(jobId)
            ).getOrNull() ?: continue

            when {
                status.status == "ready" && status.url != null -> {
                    owner.updateAttachment(jobId, JobResultUpdate(status, 0))
                    return
                }
                // Any error code ends polling, even when the status is not `failed`.
                status.status == "failed" || status.errorCode != null -> {
                    owner.updateAttachment(jobId, JobResultUpdate(status, 1))
                    return
                }
                // Still pending: poll again.
            }
        }
        // Time budget used up without a final status.
        owner.updateAttachment(jobId) { it.copy(status = "failed") }
    }
}
