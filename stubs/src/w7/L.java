package w7;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** kotlinx.coroutines' {@code Dispatchers} under a shortened name. */
public final class L {
    private L() {}

    /** Dispatchers.IO */
    public static final CoroutineDispatcher b = Dispatchers.getIO();
}
