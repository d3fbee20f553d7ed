package m7;

import kotlin.jvm.internal.Lambda;

/** Kotlin's {@code Lambda} under its shortened name. */
public abstract class l_2 extends Lambda<Object> {
    public l_2(int arity) {
        super(arity);
    }
}
