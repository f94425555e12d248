/*
 * Applies one of several fixed transformations, chosen by a mode number, to each value the
 * upstream emits and forwards the result to the wrapped collector n. The modes cover filtering
 * back-stack entries, turning auth state into flags or account details, summarizing upload maps
 * and progress state, indexing bookmark counts and mapping annotation entities. No state is kept
 * between calls, so each emission is handled on its own. A value whose class does not fit the
 * mode's cast throws a ClassCastException instead of being forwarded.
 */
package androidx.navigation.compose

import app.planner.ui2.AccountUi
import app.annotations.sync.AnnotationEntity
import app.annotations.sync.BookmarkCount
import app.auth.AuthState
import app.auth.Authenticated
import app.auth.LoggedOut
import androidx.navigation.NavBackStackEntry
import com.selvidor.app.feature.planner.decodeTokenPayload
import com.selvidor.app.feature.planner.optNonBlankString
import kotlinx.coroutines.flow.FlowCollector
import app.library.ui.UploadProgressUi
import app.navigation.AnnotationMapper
import app.ui.progress.ProgressState

// m selects which transformation is applied before the result is passed on to n.
class y_2(@JvmField val n: FlowCollector<Any?>, @JvmField val m: Int) : FlowCollector<Any?> {
    /**
     * Suspends until n accepts the result, so any slowness in n holds back the upstream. Mode 3
     * and the fallback branch can drop a value without emitting anything.
     */
    override suspend fun emit(value: Any?) {
        when (m) {
            0 -> {
                val input = value as List<NavBackStackEntry>
                // Keeps only entries whose destination uses the navigator named "composable" and
                // preserves back-stack order. An empty list is forwarded as an empty list.
                val newValue = input.filter { it.destination.navigatorName == "composable" }
                n.emit(newValue)
            }
            1 -> {
                val input = value as List<NavBackStackEntry>
                val newValue = input.filter { it.destination.navigatorName == "composable" }
                n.emit(newValue)
            }
            2 -> {
                n.emit(value is Authenticated)
            }
            3 -> {
                // Works as a filter: every other auth state is dropped rather than mapped, so n
                // only ever receives LoggedOut values.
                if (value is LoggedOut) {
                    n.emit(value)
                }
            }
            4 -> {
                val inputMap = value as Map<String, UploadEntry>
                // Example: entries a (active, updatedAt 5), b (inactive) and c (active, updatedAt
                // 9) yield [c, a]. Map keys play no part, and names can be null because fileName
                // is nullable.
                val newValue = inputMap.values.filter { it.active }.sortedByDescending { it.updatedAt }
                    .map { it.fileName }
                n.emit(newValue)
            }
            5 -> {
                val input = value as List<*>
                val newValue = input.isNotEmpty()
                n.emit(newValue)
            }
            6 -> {
                val input = value as List<BookmarkCount>
                // If two counts share a documentId, the later one in the list wins, because
                // associateBy keeps the last value for each key.
                val newValue = input.associateBy({ it.documentId }, { it.count })
                n.emit(newValue)
            }
            7 -> {
                val input = value as ProgressState
                val newValue = input.message
                n.emit(newValue)
            }
            8 -> {
                val input = value as ProgressState
                val newValue = input.active
                n.emit(newValue)
            }
            9 -> {
                val input = value as ProgressState
                val newValue = input.message
                n.emit(newValue)
            }
            10 -> {
                val input = value as ProgressState
                // Inactive progress is forwarded as null instead of a UI model.
                val newValue = if (input.active) {
                    val sentBytes = input.sentBytes
                    val totalBytes = input.totalBytes
                    // Guards against division by zero and clamps overshoot. For example, 50 of 200
                    // bytes gives 0.25, while 300 of 200 gives 1.5, which is clamped to 1.0.
                    val progress = if (totalBytes > 0L) {
                        (sentBytes.toFloat() / totalBytes.toFloat()).coerceIn(0f, 1f)
                    } else 0f
                    UploadProgressUi(input.fileName, sentBytes, totalBytes, progress)
                } else null
                n.emit(newValue)
            }
            11 -> {
                val input = value as ProgressState
                val newValue = input.active
                n.emit(newValue)
            }
            12 -> {
                // Name and e-mail are read from the payload of the session's access token.
                val newValue = when (val auth = value as AuthState) {
                    is Authenticated -> {
                        // A missing session or token gives null, as does any non-authenticated
                        // state. Otherwise full_name is preferred over name from user_metadata,
                        // and either field of the result can still be null.
                        auth.session?.accessToken?.let { token ->
                            AccountUi(
                                decodeTokenPayload(token)
                                    ?.optJSONObject("user_metadata")
                                    ?.let { md -> optNonBlankString(md, "full_name") ?: optNonBlankString(md, "name") },
                                decodeTokenPayload(token)?.let { optNonBlankString(it, "email") }
                            )
                        }
                    }
                    else -> null
                }
                n.emit(newValue)
            }
            13 -> {
                val input = value as List<AnnotationEntity>
                val newValue = input.map { AnnotationMapper.toAnnotation(it) }
                n.emit(newValue)
            }
            else -> {
                // Any unknown mode passes values through unchanged but drops nulls.
                if (value != null) n.emit(value)
            }
        }
    }
}

/** One upload of the uploads map that mode 4 reads (by upload id): its file, whether it runs, when it last moved. */
class UploadEntry(@JvmField val fileName: String?, @JvmField val active: Boolean, @JvmField val updatedAt: Long)
