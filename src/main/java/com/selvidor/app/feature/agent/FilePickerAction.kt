/*
 * Launches a system file picker whose input depends on mode. It passes a single MIME pattern for
 * images or an array of accepted document types.
 */
package com.selvidor.app.feature.agent

import androidx.activity.result.ActivityResultLauncher

class FilePickerAction(
    private val filePicker: ActivityResultLauncher<*>,
    private val mode: Int,
) : Function0<Unit> {
    // Mode 0 picks an image; any other mode picks a document.
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (mode) {
            // The unchecked casts require a launcher registered to take a String for mode 0 and an
            // Array<String> for every other mode.
            0 -> (filePicker as ActivityResultLauncher<String>).launch("image/*")
            else -> (filePicker as ActivityResultLauncher<Array<String>>).launch(
                arrayOf(
                    "application/pdf",
                    "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                    "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                    "text/plain",
                    "text/markdown",
                    "text/csv",
                ),
            )
        }
    }
}
