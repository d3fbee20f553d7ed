package runtime;

import androidx.compose.runtime.MutableState;

/** MutableState under the name some compiled files use; the states under the shortened name {@link S.Y_2} are ones. */
@SuppressWarnings("rawtypes")
public interface StateHolder extends MutableState {
}
