package S;

/** State under its shortened name. */
@SuppressWarnings("rawtypes")
public interface N0_2 extends androidx.compose.runtime.State {
}
