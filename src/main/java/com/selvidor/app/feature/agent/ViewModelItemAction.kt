package com.selvidor.app.feature.agent

import androidx.compose.runtime.MutableState
import app.annotation.AnnotationViewModel
import app.pdf.model.Priority
import app.reader.Bookmark

/** Kind 2: the bookmark dialog's save (the saved page's new title and priority); closes the dialog. */
class ViewModelItemAction(
    private val viewModel: AnnotationViewModel,
    private val bookmark: Bookmark,
    private val shown: MutableState<Bookmark?>,
    private val kind: Int,
) : (String, Priority) -> Unit {
    override fun invoke(title: String, priority: Priority) {
        viewModel.updateBookmark(bookmark, title, priority)
        shown.value = null
    }
}
