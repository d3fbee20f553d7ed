package w7;

/** kotlinx.coroutines.CoroutineScope under its shortened name. */
public interface B_2 extends kotlinx.coroutines.CoroutineScope {
}
