/*
 * Runs a stored click callback. Whatever kind holds, invoke passes the stored path string to
 * onClick and returns Unit, so each instance always reports the same path.
 */
package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FileClickAction extends Lambda implements Function0 {
    public final int kind;
    public final Function1 onClick;
    public final String path;

    /**
     * super(0) marks this as a no-argument function, matching the Function0 it is stored as.
     */
    public FileClickAction(int kind, String path, Function1 onClick) {
        super(0);
        this.kind = kind;
        this.onClick = onClick;
        this.path = path;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.onClick.invoke(this.path);
                return Unit.INSTANCE;
            default:
                this.onClick.invoke(this.path);
                return Unit.INSTANCE;
        }
    }
}
