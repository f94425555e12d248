package com.selvidor.app.feature.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import model.UserProfile

internal class UpdateGreetingName(
    private val profileResult: Deferred<Result<UserProfile>>,
    private val viewModel: HomeViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Any? = null,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = run()

    /** The launcher's form, with the profile request as the decompiled code holds it. */
    @Suppress("UNCHECKED_CAST")
    constructor(profileResult: coroutines.Deferred, viewModel: HomeViewModel, continuation: Any?) :
        this(profileResult as Deferred<Result<UserProfile>>, viewModel, continuation)

    suspend fun run() {
        // Suspends until the profile fetch finishes. A failed result leaves loaded and userName
        // untouched.
        profileResult.await().onSuccess { profile ->
            viewModel.loaded = true
            val displayName = profile.displayName
            // A blank display name falls back to no name at all.
            val userName = displayName
                ?.trim()
                ?.takeIf(String::isNotEmpty)
            viewModel._uiState.value = viewModel._uiState.value.copy(userName = userName)
        }
    }
}
