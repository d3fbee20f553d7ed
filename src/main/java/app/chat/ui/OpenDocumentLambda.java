package app.chat.ui;

import kotlin.Unit;
import d.e_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenDocumentLambda extends Lambda implements Function0 {
    public final int kind;
    public final e_2 picker;

    public OpenDocumentLambda(e_2 launcher, int kind) {
        super(0);
        this.kind = kind;
        // The launcher is only used when invoke runs, never during construction.
        this.picker = launcher;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.picker.O0("*/*");
                return Unit.INSTANCE;
            default:
                this.picker.O0("*/*");
                return Unit.INSTANCE;
        }
    }
}
