package app.di

import androidx.compose.runtime.Composable
import app.auth.AuthRepository
import app.home.snapshot.AgentRepositoryHolder
import app.home.snapshot.ContentRepository
import app.ui.progress.LocalConfig

/** The sign-in repository the app root provides (AuthService). */
object LocalAuthRepository {
    val current: AuthRepository
        @Composable get() = LocalConfig.LocalAuthRepository.current as AuthRepository
}

/** The documents and account repository the app root provides (DocumentSyncRepository). */
object LocalDocumentRepository {
    val current: ContentRepository
        @Composable get() = LocalConfig.LocalSyncSnapshot.current as ContentRepository
}

/** The agent's repository, which also reports the agent's quota (ExamRemoteRepository). */
object LocalBillingRepository {
    val current: AgentRepositoryHolder
        @Composable get() = LocalConfig.LocalAgentRepository.current as AgentRepositoryHolder
}
