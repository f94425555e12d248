/*
 * In every mode, calls the controller's b() only when the controller is enabled, then sets
 * showPicker to true regardless. All three mode branches in perform and invoke do the same thing.
 */
package com.selvidor.app.feature.agent

import kotlin.jvm.internal.Lambda

class MarkCompleteAction(
    val viewModel: OperationController,
    val showPicker: b0.i1_2<Any?>,
    val mode: Int
) : Lambda<Any?>(0), v6.a_2<Any?> {

    fun perform() {
        when (mode) {
            0 -> {
                if (viewModel.enabled) {
                    viewModel.controller.b()
                }
                // The picker opens even when enabled is false and b() was skipped.
                showPicker.value = true
            }
            1 -> {
                if (viewModel.enabled) {
                    viewModel.controller.b()
                }
                showPicker.value = true
            }
            else -> {
                if (viewModel.enabled) {
                    viewModel.controller.b()
                }
                showPicker.value = true
            }
        }
    }

    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                perform()
                return Unit
            }
            1 -> {
                perform()
                return Unit
            }
            else -> {
                perform()
                return Unit
            }
        }
    }
}
