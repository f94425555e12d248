/*
 * Clears the preferences of the store held in the activity's uploadState, then passes the activity
 * to AppDataCleaner.clearAppData.
 */
package app.startup

import app.annotations.sync.AppDataCleaner
import app.annotations.sync.HomeSnapshotStore as RepositoryFactory
import com.selvidor.app.MainActivity
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.ClearPreferencesCoroutine(activity: MainActivity) {
    val sessionApi = activity.uploadState.value as RepositoryFactory
    sessionApi.getPrefs().edit().clear().apply()
    AppDataCleaner.clearAppData(activity)
}
