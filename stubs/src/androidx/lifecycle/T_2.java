package androidx.lifecycle;

import kotlinx.coroutines.CoroutineScope;

/** Lifecycle's KTX extensions under a shortened name: lifecycleScope and viewModelScope. */
public final class T_2 {
    private T_2() {}

    /** lifecycleScope */
    public static LifecycleCoroutineScope h(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    /** viewModelScope */
    public static CoroutineScope j(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
