/*
 * Wraps calls on a SelviDorApi client in Result values, so that any exception from a call comes
 * back as a failure instead of being thrown, except coroutine cancellation. Each public method
 * builds a request or payload, runs the client call inside runSafe, and maps the answer to domain
 * types where a mapper is applied. Task-style operations send a map with a "type" string and a
 * "data" map through createTask. Some of these take uid and token from the caller, while others
 * read them from ApiTokenStore when the call runs.
 */
package app.api

import app.home.snapshot.AgentRepositoryHolder
import app.planner.model.TeacherExam
import com.selvidor.app.feature.agent.AgentEventHandler
import java.util.concurrent.CancellationException

class ExamRemoteRepository(
    val client: SelviDorApi
) : AgentRepositoryHolder {

    suspend fun uploadPdf(bytes: ByteArray, filename: String): Result<DocumentDto> =
        runSafe { client.uploadPdf(bytes, filename) }

    suspend fun createExam(
        title: String?,
        prompt: String?,
        schedulerPayload: List<Pair<String, String>>,
        sessionExamsPayload: List<Pair<String, String>>,
        uid: String,
        token: String,
        handler: AgentEventHandler
    ): Result<String> = runSafe {
        // The nested maps go to createTask as built, and a null title or prompt stays in the map
        // as a null value.
        val payload = mapOf(
            "title" to title,
            "prompt" to prompt,
            "scheduler_preferences" to schedulerPayload,
            "session_exams" to sessionExamsPayload
        )

        val mappedPayload = mapOf(
            "type" to "teacher_exam_chat",
            "data" to payload
        )

        // The created task is not read, so a success always carries an empty string, and progress
        // reaches the caller only through handler.
        client.createTask(uid, token, mappedPayload, handler)
        ""
    }

    suspend fun uploadExamSession(
            uid: String,
            mapJsonToken: String,
            examId: String
    ): Result<String> = runSafe {
        val mappedPayload = mapOf(
            "type" to "scheduler_upload",
            "data" to mapOf(
                "map_json_token" to mapJsonToken,
                "exam_id" to examId
            )
        )
        // Unlike createExam, no handler is passed here, and the token is read from ApiTokenStore
        // at call time.
        client.createTask(uid, ApiTokenStore.accessToken ?: "", mappedPayload)
        ""
    }

    suspend fun getExams(): Result<List<TeacherExamSummary>> = runSafe {
        val resp = client.getExams()
        resp.items.map { it.toDomain() }
    }

    suspend fun startExam(conversationId: String, message: String): Result<String> = runSafe {
        val mappedPayload = mapOf(
            "type" to "scheduler_plan",
            "data" to mapOf(
                "conversation_id" to conversationId,
                "message" to message
            )
        )
        // This is the only task call whose success value is the server's task_id.
        client.createTask(ApiTokenStore.getUid() ?: "", ApiTokenStore.accessToken ?: "", mappedPayload).task_id
    }

    suspend fun getExam(examId: String): Result<TeacherExam> = runSafe {
        fetchExam(client, examId)
    }

    suspend fun updateExam(patch: Map<String, Any?>): Result<TeacherExam> = runSafe {
        client.updateExam(patch).toDomain()
    }

    suspend fun getExamFeatures(): Result<AgentFeatures> = runSafe {
        val dto = client.getAgentsPulse()
        // Each flag falls back in order. For examGeneration, keep_alive is used when present,
        // otherwise is_online, otherwise true; so keep_alive null with is_online false gives
        // false.
        AgentFeatures(
            documentSummary = dto.greeting_enabled,
            examGeneration = dto.keep_alive ?: dto.is_online ?: true,
            planner = dto.study_streak ?: true,
        )
    }

    suspend fun getExamStatus(id: String): Result<ExamStatus> = runSafe {
        val resp = client.getExamStatus(id)
        mapStatus(resp)
    }

    suspend fun deleteExam(id: String): Result<Unit> = runSafe {
        client.deleteExam(id)
        Unit
    }

    suspend fun renameExam(id: String, title: String): Result<Unit> = runSafe {
        // Renaming uses the two-argument updateExam and sends only the title key, while updateExam
        // above sends a whole patch map.
        client.updateExam(id, mapOf("title" to title))
        Unit
    }

    suspend fun getAgentStatus(): Result<List<ExamAgentTask>> = runSafe {
        client.getAgentTasks().tasks.map { it.toDomain() }
    }

    suspend fun getDocuments(): Result<List<DocumentDto>> = runSafe {
        client.getDocuments()
    }

    suspend fun getProfile(): Result<String> = runSafe {
        client.getProfile().string()
    }

    /** Runs [block] and wraps its outcome in a [Result]; cancellation is always rethrown. */
    suspend fun <T> runSafe(block: suspend () -> T): Result<T> =
        try {
            Result.success(block())
        } catch (e: CancellationException) {
            // Rethrowing lets cancellation of the calling coroutine go through; otherwise the
            // broader catch below would turn it into a failure Result.
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
}
