/*
 * Collects the view model manager's state flow through a StateCollector.
 */
package app.library.ui

import app.callbacks.StateCollector

suspend fun collectStateCoroutine(vm: UploadViewModel) {
    vm.manager.stateFlow.collect(StateCollector(vm))
}
