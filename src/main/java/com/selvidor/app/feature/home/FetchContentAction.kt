/*
 * Adapts the content repository's profile fetch into a suspend function of a coroutine scope,
 * returning its Result as is and ignoring the scope.
 */
package com.selvidor.app.feature.home

import kotlinx.coroutines.CoroutineScope
import model.UserProfile

internal class FetchContentAction(
    private val viewModel: HomeViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Any? = null,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = run()

    suspend fun run(): Result<UserProfile> =
        viewModel.contentRepository.fetchProfile()
}
