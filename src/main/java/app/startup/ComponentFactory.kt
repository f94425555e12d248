/*
 * Builds one of several repository or service objects for the activity, choosing the class by
 * type. Each invoke constructs a new instance. Most branches also call MainActivity.buildAppState
 * again, so no state is shared between calls.
 */
package app.startup

import app.annotations.sync.AuthSession
import app.annotations.sync.HomeSnapshotStore as RepositoryFactory
import app.api.ApiRepository
import app.api.ApiRepository2
import app.api.DocumentSyncRepository
import app.api.ExamRemoteRepository
import app.api.PlanRemoteSource
import app.api.PlanRepositoryImpl
import app.api.StudyApi
import app.api.TaskApiClient
import app.auth.AuthService
import app.auth.SessionStore
import com.selvidor.app.MainActivity

class ComponentFactory(
    val activity: MainActivity,
    val type: Int
) : Function0<Any> {
    /**
     * Types 0 to 8 map to fixed classes, and any other value, negatives included, falls through to
     * StudyApi.
     */
    override operator fun invoke(): Any = when (type) {
        0 -> ExamRemoteRepository(MainActivity.buildAppState(activity))
        1 -> ApiRepository(MainActivity.buildAppState(activity))
        2 -> AuthService(SessionStore(activity))
        3 -> ApiRepository2(MainActivity.buildAppState(activity))
        4 -> {
            DocumentSyncRepository(
                MainActivity.buildAppState(activity),
                authSession = activity.uploadState.value as AuthSession
            )
        }
        5 -> PlanRemoteSource(MainActivity.buildAppState(activity))
        // Type 6 receives the activity itself. Type 2 gets a SessionStore, and the rest get the
        // built app state.
        6 -> RepositoryFactory(activity)
        7 -> PlanRepositoryImpl(MainActivity.buildAppState(activity))
        8 -> TaskApiClient(MainActivity.buildAppState(activity))
        else -> StudyApi(MainActivity.buildAppState(activity))
    }
}
