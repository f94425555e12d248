package app.ui.progress

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import app.compose.lambdas.DispatchSupplier

/**
 * The app's repositories as composition locals, provided once at the root (WindowSizeClassContent)
 * from MainActivity's holders. Reading one outside that root fails with the message of the
 * matching DispatchSupplier kind ("... not provided — wrap content in the app root.").
 */
object LocalConfig {
    /** ExamRemoteRepository: the tutor agent and teacher exams. */
    val LocalAgentRepository: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf(DispatchSupplier.variant10)

    /** ApiRepository: annotations pulled from and pushed to the server. */
    val LocalRemoteSource: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf(DispatchSupplier.variant11)

    /** AuthService: sign-in, sign-out and the session. */
    val LocalAuthRepository: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf(DispatchSupplier.variant12)

    /** ApiRepository2: chat and the home snapshot. */
    val LocalHomeSnapshot: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf(DispatchSupplier.variant13)

    /** DocumentSyncRepository: documents, exams and the account. */
    val LocalSyncSnapshot: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf(DispatchSupplier.variant14)

    /** PlanRemoteSource: generated quizzes, summaries and diagrams. */
    val LocalDiagramRepository: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf(DispatchSupplier.variant15)

    /** PlanRepositoryImpl: notifications and their unread count. */
    val LocalNotificationSnapshot: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf(DispatchSupplier.variant16)

    /** TaskApiClient: plans, sessions, reviews and break prompts. */
    val LocalReminderSnapshot: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf(DispatchSupplier.variant17)

    /** StudyApi: the workspace (folders and items). */
    val LocalClassRegistry: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf(DispatchSupplier.variant18)

    /** RepositoryFactory: the app's local stores. */
    val LocalProfileSnapshot: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf(DispatchSupplier.variant19)
}
