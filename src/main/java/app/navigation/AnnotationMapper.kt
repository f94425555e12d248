package app.navigation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/** Shared holder of screens and helpers (the build merged them into one class). */
object AnnotationMapper {
    /** The view model's scope (androidx viewModelScope), for decompiled callers. */
    @JvmStatic
    fun viewModelScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
