/*
 * Stores the app config's split count in pendingFile, but only when the fetch succeeds.
 */
package app.library.ui

suspend fun refreshCoroutine(vm: UploadViewModel) {
    vm.repository.getAppConfig().onSuccess { config ->
        vm.pendingFile.value = config.splitExamUnitAtCount
    }
}
