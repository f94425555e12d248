// Stand-in for androidx.lifecycle.ViewModelKt.getViewModelScope under an invented name
// (support.Extensions.scopeOf); the served lifecycle artifact does the work.
package support;

public final class Extensions {
    private Extensions() {}

    public static kotlinx.coroutines.CoroutineScope scopeOf(androidx.lifecycle.ViewModel viewModel) {
        return androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);
    }
}
