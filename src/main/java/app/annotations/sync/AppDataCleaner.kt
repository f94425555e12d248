/*
 * Wipes locally stored app state in order: the sync cursor key, annotation rows through the DAO,
 * the cached documents folder, and then every preference file named in prefNames.
 */
package app.annotations.sync

import com.selvidor.app.MainActivity
import com.selvidor.app.data.local.SelviDorDatabase
import java.io.File

internal object AppDataCleaner {

    /**
     * clear() empties each of these files entirely, so the annotation sync file listed here loses
     * all its keys, not only the cursor key removed earlier.
     */
    val prefNames = listOf(
        "reader_progress",
        "selvidor_annotation_sync",
        "selvidor_active_jobs",
        "selvidor_agent_prefs",
        "selvidor_output_lang_prefs",
        "coach_marks",
        "selvidor_first_run_tips",
    )

    // Each step is best-effort: a failure is swallowed and the next step still runs.
    suspend fun clearAppData(activity: MainActivity) {
        val p = activity.applicationContext

        runCatching {
            p.applicationContext.getSharedPreferences("selvidor_annotation_sync", 0).edit().remove("cursor").apply()
        }

        runCatching {
            SelviDorDatabase.getInstance(p).annotationDao().deleteAllForSync()
        }

        runCatching {
            File(p.cacheDir, "documents").deleteRecursively()
        }

        prefNames.forEach { name ->
            runCatching {
                p.getSharedPreferences(name, 0).edit().clear().apply()
            }
        }
    }
}
